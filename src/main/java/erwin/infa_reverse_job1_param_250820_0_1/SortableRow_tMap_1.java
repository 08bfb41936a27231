/*
 * Holds one row153 record together with a separate string sort key, so that rows can be put in
 * order by that key and written to or read back from object streams. fillFrom loads the five
 * row153 fields and the key, and compareTo orders rows by the key alone. writeData and readData
 * move the flag, the five fields and then the key, and both must keep that same order. copyDataTo
 * hands the five fields back to a row153Struct. readData reuses a static byte buffer on
 * row153Struct and holds that class's lock while it does so.
 */
package erwin.infa_reverse_job1_param_250820_0_1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import routines.system.IPersistableRow;

class SortableRow_tMap_1 implements
        Comparable<SortableRow_tMap_1>,
        IPersistableRow<SortableRow_tMap_1> {

    /**
     * Carried with the row but never compared. writeData writes it first and readData restores it
     * first; fillFrom and copyDataTo leave it untouched.
     */
    boolean is__rejectedInnerJoin;

    /**
     * The sort key and the only field compareTo reads. It is set by fillFrom or readData and is
     * not written back by copyDataTo.
     */
    String exprKey_copyOfout53__NAME;

    String row153__MAP_NAME;

    String row153__INSTANCE_NAME;

    String row153__TRANFORMATION_NAME;

    String row153__REUSABLE;

    String row153__TYPE;

    final INFA_REVERSE_JOB1_Param_250820 job;

    /**
     * A new row has every field null or false until fillFrom or readData gives it values.
     */
    SortableRow_tMap_1(INFA_REVERSE_JOB1_Param_250820 job) {
        this.job = job;
    }

    /**
     * Copies references, not string contents. The key comes as its own argument because it does
     * not appear among the row153 fields.
     */
    public void fillFrom(INFA_REVERSE_JOB1_Param_250820.row153Struct row153,
            String exprKey_copyOfout53__NAME) {
        this.row153__MAP_NAME = row153.MAP_NAME;

        this.row153__INSTANCE_NAME = row153.INSTANCE_NAME;

        this.row153__TRANFORMATION_NAME = row153.TRANFORMATION_NAME;

        this.row153__REUSABLE = row153.REUSABLE;

        this.row153__TYPE = row153.TYPE;

        this.exprKey_copyOfout53__NAME = exprKey_copyOfout53__NAME;

    }

    /**
     * Writes back only the five row153 fields, so the target gets the values that fillFrom
     * captured or readData restored; the key and the flag stay in this object.
     */
    public void copyDataTo(INFA_REVERSE_JOB1_Param_250820.row153Struct row153) {
        row153.MAP_NAME = this.row153__MAP_NAME;

        row153.INSTANCE_NAME = this.row153__INSTANCE_NAME;

        row153.TRANFORMATION_NAME = this.row153__TRANFORMATION_NAME;

        row153.REUSABLE = this.row153__REUSABLE;

        row153.TYPE = this.row153__TYPE;

    }

    /**
     * Leaves out the key and the flag. super.toString() adds the class name and identity hash in
     * front of the bracketed field list.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("[");
        sb.append("row153__MAP_NAME=" + row153__MAP_NAME);
        sb.append(", row153__INSTANCE_NAME=" + row153__INSTANCE_NAME);
        sb.append(", row153__TRANFORMATION_NAME=" + row153__TRANFORMATION_NAME);
        sb.append(", row153__REUSABLE=" + row153__REUSABLE);
        sb.append(", row153__TYPE=" + row153__TYPE);
        sb.append("]");

        return sb.toString();
    }

    /**
     * Compare keys
     */
    public int compareTo(SortableRow_tMap_1 other) {
        // There is only one key, so the early return and the final return give the same value.
        // Example: keys "ABC" and "ABD" give a negative result, and two null keys give 0.
        int returnValue = 0;

        returnValue = checkNullsAndCompare(this.exprKey_copyOfout53__NAME, other.exprKey_copyOfout53__NAME);
        if (returnValue != 0) {
            return returnValue;
        }

        return returnValue;
    }

    /**
     * A null fails instanceof, so two non-null Strings take the first branch and any null falls
     * through to the null checks. Example: null against "X" gives 1, so null keys sort after all
     * others. The toString branch is reached only for non-null values that are not Comparable.
     */
    private int checkNullsAndCompare(Object object1, Object object2) {
        int returnValue = 0;
        if (object1 instanceof Comparable && object2 instanceof Comparable) {
            returnValue = ((Comparable) object1).compareTo(object2);
        } else if (object1 != null && object2 != null) {
            returnValue = compareStrings(object1.toString(), object2.toString());
        } else if (object1 == null && object2 != null) {
            returnValue = 1;
        } else if (object1 != null && object2 == null) {
            returnValue = -1;
        } else {
            returnValue = 0;
        }

        return returnValue;
    }

    /**
     * Compares UTF-16 code units, so case matters: "B" sorts before "a" because 66 < 97.
     */
    private int compareStrings(String string1, String string2) {
        return string1.compareTo(string2);
    }

    public void readData(ObjectInputStream dis) {

        // The byte buffer is static and shared by every reader of row153Struct data. Without this
        // lock, two threads could overwrite each other's bytes between readFully and new String.
        synchronized (INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820) {

            try {

                int length = 0;

                // Fields must be read in exactly the order writeData wrote them: flag, the five
                // fields, then the key.
                this.is__rejectedInnerJoin = dis.readBoolean();

                // A prefix of -1 means null. A prefix of 0 gives an empty string, which is a
                // different value.
                length = dis.readInt();
                if (length == -1) {
                    this.row153__MAP_NAME = null;
                } else {
                    // The buffer only grows, and only when it is too small. Example: an empty
                    // buffer with length 100 becomes 1024 bytes, while a 1024-byte buffer with
                    // length 1500 becomes 3000 bytes. Any length of 1024 or more always gets twice
                    // its size.
                    if (length > INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    // readFully blocks until exactly length bytes have arrived. If the stream ends
                    // first, it throws EOFException, which the catch below wraps.
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    // Decodes with the platform default charset, which matches getBytes() in
                    // writeData. Both sides must run with the same default charset, or non-ASCII
                    // text changes.
                    this.row153__MAP_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                // Same null-marker and buffer-growth steps as for the first field, applied to the
                // instance name.
                length = dis.readInt();
                if (length == -1) {
                    this.row153__INSTANCE_NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row153__INSTANCE_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                // Same pattern for the transformation name. Its decoded String is a copy, so later
                // reuse of the buffer does not change it.
                length = dis.readInt();
                if (length == -1) {
                    this.row153__TRANFORMATION_NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row153__TRANFORMATION_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0,
                            length);
                }

                // Same pattern for the reusable field.
                length = dis.readInt();
                if (length == -1) {
                    this.row153__REUSABLE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row153__REUSABLE = new String(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                // Same pattern for the type field.
                length = dis.readInt();
                if (length == -1) {
                    this.row153__TYPE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row153__TYPE = new String(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                // The key comes last, which matches its position at the end of writeData.
                length = dis.readInt();
                if (length == -1) {
                    this.exprKey_copyOfout53__NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.exprKey_copyOfout53__NAME = new String(INFA_REVERSE_JOB1_Param_250820.row153Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0,
                            length);
                }

            } catch (IOException e) {
                // Wrapped as unchecked. Fields read before the failure have already been
                // overwritten, so the row may be left partly updated.
                throw new RuntimeException(e);

            }

        }

    }

    public void writeData(ObjectOutputStream dos) {
        try {

            // Written first so that readData can restore it before the length-prefixed strings.
            dos.writeBoolean(this.is__rejectedInnerJoin);

            // String

            if (this.row153__MAP_NAME == null) {
                // -1 is the null marker, distinct from a prefix of 0, which stands for an empty
                // string.
                dos.writeInt(-1);
            } else {
                // The prefix counts bytes, not characters, in the default charset. Example: under
                // UTF-8 "é" writes a length of 2.
                byte[] byteArray = this.row153__MAP_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            // String

            if (this.row153__INSTANCE_NAME == null) {
                dos.writeInt(-1);
            } else {
                // Same length-then-bytes layout for the instance name.
                byte[] byteArray = this.row153__INSTANCE_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            // String

            if (this.row153__TRANFORMATION_NAME == null) {
                dos.writeInt(-1);
            } else {
                // Same layout for the transformation name.
                byte[] byteArray = this.row153__TRANFORMATION_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            // String

            if (this.row153__REUSABLE == null) {
                dos.writeInt(-1);
            } else {
                // Same layout for the reusable field.
                byte[] byteArray = this.row153__REUSABLE.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            // String

            if (this.row153__TYPE == null) {
                dos.writeInt(-1);
            } else {
                // Same layout for the type field.
                byte[] byteArray = this.row153__TYPE.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            // String

            if (this.exprKey_copyOfout53__NAME == null) {
                dos.writeInt(-1);
            } else {
                // The key is written last, after the five row153 fields, and readData reads it
                // last.
                byte[] byteArray = this.exprKey_copyOfout53__NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

        } catch (IOException e) {
            // Rethrown unchecked, so a failed write stops the caller. Any bytes already sent stay
            // in the stream.
            throw new RuntimeException(e);
        }

    }
}
