/*
 * Holds one row137 record (five string columns) together with two precomputed key strings, so the
 * record can be sorted by those keys and written to or read from object streams. A caller fills it
 * with fillFrom, orders instances through compareTo, and later restores the columns into a
 * row137Struct with copyDataTo. writeData and readData move the rejected-join flag, the five
 * columns and the two keys in one fixed order. readData decodes through a static byte buffer owned
 * by row137Struct and holds that struct's static lock while it does so.
 */
package erwin.infa_reverse_job1_param_250820_0_1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import routines.system.IPersistableRow;

class SortableRow_tMap_21 implements Comparable<SortableRow_tMap_21>, IPersistableRow<SortableRow_tMap_21> {

    /**
     * Only writeData and readData touch this flag in this class; fillFrom never sets it and
     * copyDataTo never copies it out, so it keeps its default false unless a stream read sets it.
     */
    boolean is__rejectedInnerJoin;

    /**
     * Sort keys compared by compareTo, MAP_NAME first and INSTANCE_NAME second; they are
     * serialized after the five columns but never copied back into a row137Struct.
     */
    String exprKey_row119__MAP_NAME;
    String exprKey_row119__INSTANCE_NAME;

    /**
     * Mirror the row137Struct fields one to one, so fillFrom and copyDataTo are exact inverses for
     * these five columns.
     */
    String row137__MAP_NAME;
    String row137__INSTANCE_NAME;
    String row137__TRANFORMATION_NAME;
    String row137__REUSABLE;
    String row137__TYPE;

    /**
     * Enclosing job instance given to the constructor; it is not part of the serialized form, so a
     * row filled by readData keeps the job it was constructed with.
     */
    final INFA_REVERSE_JOB1_Param_250820 job;

    SortableRow_tMap_21(
            final INFA_REVERSE_JOB1_Param_250820 job) {
        this.job = job;
    }

    /**
     * Takes the five column values from the struct and the two keys as separate arguments, so the
     * keys need not equal any of the struct's columns; a null struct throws NullPointerException
     * before any field is set.
     */
    public void fillFrom(
            final INFA_REVERSE_JOB1_Param_250820.row137Struct row137StructFrom,
            final String exprKey_row119__MAP_NAME,
            final String exprKey_row119__INSTANCE_NAME) {
        this.row137__MAP_NAME = row137StructFrom.MAP_NAME;
        this.row137__INSTANCE_NAME = row137StructFrom.INSTANCE_NAME;
        this.row137__TRANFORMATION_NAME = row137StructFrom.TRANFORMATION_NAME;
        this.row137__REUSABLE = row137StructFrom.REUSABLE;
        this.row137__TYPE = row137StructFrom.TYPE;

        this.exprKey_row119__MAP_NAME = exprKey_row119__MAP_NAME;
        this.exprKey_row119__INSTANCE_NAME = exprKey_row119__INSTANCE_NAME;

    }

    /**
     * Writes back only the five columns; the keys and the rejected-join flag stay in this object
     * and any other fields of the target struct are left as they were.
     */
    public void copyDataTo(final INFA_REVERSE_JOB1_Param_250820.row137Struct row137StructTo) {
        row137StructTo.MAP_NAME = this.row137__MAP_NAME;
        row137StructTo.INSTANCE_NAME = this.row137__INSTANCE_NAME;
        row137StructTo.TRANFORMATION_NAME = this.row137__TRANFORMATION_NAME;
        row137StructTo.REUSABLE = this.row137__REUSABLE;
        row137StructTo.TYPE = this.row137__TYPE;

    }

    /**
     * Lists the five columns after Object's class-and-hash text; the keys and the flag are not
     * shown, and a null column prints as the word null via String.valueOf.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("[");
        sb.append("row137__MAP_NAME");
        sb.append("=");
        sb.append(String.valueOf(row137__MAP_NAME));

        sb.append(", ");
        sb.append("row137__INSTANCE_NAME");
        sb.append("=");
        sb.append(String.valueOf(row137__INSTANCE_NAME));

        sb.append(", ");
        sb.append("row137__TRANFORMATION_NAME");
        sb.append("=");
        sb.append(String.valueOf(row137__TRANFORMATION_NAME));

        sb.append(", ");
        sb.append("row137__REUSABLE");
        sb.append("=");
        sb.append(String.valueOf(row137__REUSABLE));

        sb.append(", ");
        sb.append("row137__TYPE");
        sb.append("=");
        sb.append(String.valueOf(row137__TYPE));

        sb.append("]");

        return sb.toString();
    }

    /**
     * Compares MAP_NAME keys first and falls through to INSTANCE_NAME only on a tie. Example:
     * ("M1","I2") against ("M1","I1") gives 0 on MAP_NAME, then "I2".compareTo("I1") = 1, so this
     * row sorts after the other; two rows with equal keys return 0 whatever their columns hold.
     */
    public int compareTo(final SortableRow_tMap_21 other) {
        int returnValue = 0;

        returnValue = checkNullsAndCompare(this.exprKey_row119__MAP_NAME, other.exprKey_row119__MAP_NAME);
        if (returnValue != 0) {
            return returnValue;
        }

        returnValue = checkNullsAndCompare(this.exprKey_row119__INSTANCE_NAME, other.exprKey_row119__INSTANCE_NAME);
        if (returnValue != 0) {
            return returnValue;
        }

        return returnValue;
    }

    /**
     * Null is not an instance of Comparable, so any null skips the first branch. A null on this
     * side returns 1 and a null on the other side returns -1, which puts rows with a null key
     * after rows with a value in ascending order. Two nulls compare equal.
     */
    private int checkNullsAndCompare(final Object object1, final Object object2) {
        int returnValue = 0;
        if (object1 instanceof Comparable && object2 instanceof Comparable) {
            returnValue = ((Comparable) object1).compareTo(object2);
        } else if (object1 != null && object2 != null) {
            // Reached only when both values are non-null but at least one is not Comparable;
            // because the keys are Strings, which are Comparable, this branch is not taken for
            // them.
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

    private int compareStrings(final String string1, final String string2) {
        return string1.compareTo(string2);
    }

    /**
     * Must consume values in exactly the order writeData produces them: the flag, the five row137
     * columns, then the two keys. Any change to one method's order has to be made in the other
     * too. The whole read holds row137Struct's static lock, because the shared buffer field can be
     * replaced by a larger array here and is overwritten on every field read.
     */
    public void readData(ObjectInputStream dis) {

        synchronized (INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820) {

            try {

                int length = 0;

                // The flag comes first in the stream, matching the first write in writeData.
                this.is__rejectedInnerJoin = dis.readBoolean();

                // Each string is stored as an int byte count followed by that many bytes, with -1
                // standing for null.
                length = dis.readInt();
                if (length == -1) {
                    this.row137__MAP_NAME = null;
                } else {
                    // The buffer grows only when the incoming length exceeds it. An empty buffer
                    // with a length under 1024 gets 1024 bytes, and any other growth gets twice
                    // the length. For example, buffer 0 with length 300 becomes 1024, and buffer
                    // 1024 with length 1500 becomes 3000. The buffer is never shrunk.
                    if (length > INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    // Decodes with the platform default charset, the same one getBytes uses in
                    // writeData, so text round-trips only when writer and reader share that
                    // default; a length of 0 yields an empty string rather than null.
                    this.row137__MAP_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row137__INSTANCE_NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row137__INSTANCE_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row137__TRANFORMATION_NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row137__TRANFORMATION_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row137__REUSABLE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row137__REUSABLE = new String(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row137__TYPE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row137__TYPE = new String(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                // The keys follow the five columns, so a stream written without them would leave
                // these reads out of step.
                length = dis.readInt();
                if (length == -1) {
                    this.exprKey_row119__MAP_NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.exprKey_row119__MAP_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.exprKey_row119__INSTANCE_NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.exprKey_row119__INSTANCE_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row137Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

            } catch (IOException e) {
                // Wraps the checked IOException so callers see an unchecked exception. Fields
                // assigned before the failure keep their newly read values, and later fields keep
                // whatever they held before the call.
                throw new RuntimeException(e);

            }

        }

    }

    /**
     * Produces the layout readData expects. It needs no lock because each field encodes into its
     * own freshly allocated array rather than a shared buffer.
     */
    public void writeData(ObjectOutputStream dos) {

        try {

            // Written first so readData can read the flag before any length-prefixed strings.
            dos.writeBoolean(this.is__rejectedInnerJoin);

            // Null is written as the marker -1 with no bytes after it. An empty string is instead
            // written as length 0 with no bytes, which readData turns back into "" rather than
            // null.
            if (this.row137__MAP_NAME == null) {
                dos.writeInt(-1);
            } else {
                // The prefix counts encoded bytes, not characters; a character outside ASCII can
                // take more than one byte in the default charset, so the two counts may differ.
                byte[] byteArray = row137__MAP_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            if (this.row137__INSTANCE_NAME == null) {
                dos.writeInt(-1);
            } else {
                byte[] byteArray = row137__INSTANCE_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            if (this.row137__TRANFORMATION_NAME == null) {
                dos.writeInt(-1);
            } else {
                byte[] byteArray = row137__TRANFORMATION_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            if (this.row137__REUSABLE == null) {
                dos.writeInt(-1);
            } else {
                byte[] byteArray = row137__REUSABLE.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            if (this.row137__TYPE == null) {
                dos.writeInt(-1);
            } else {
                byte[] byteArray = row137__TYPE.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            // The keys go after the five columns, the same order readData uses to read them.
            if (this.exprKey_row119__MAP_NAME == null) {
                dos.writeInt(-1);
            } else {
                byte[] byteArray = exprKey_row119__MAP_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

            if (this.exprKey_row119__INSTANCE_NAME == null) {
                dos.writeInt(-1);
            } else {
                byte[] byteArray = exprKey_row119__INSTANCE_NAME.getBytes();
                dos.writeInt(byteArray.length);
                dos.write(byteArray);
            }

        } catch (IOException e) {
            // Converts an I/O failure into an unchecked exception; bytes already written for
            // earlier fields stay in the stream, so a reader of that stream would see a partial
            // row.
            throw new RuntimeException(e);

        }

    }

}
