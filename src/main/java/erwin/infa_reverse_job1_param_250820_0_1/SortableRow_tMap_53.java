/*
 * Holds a copy of one row108 record together with a string sort key, so that rows can be ordered
 * by that key and spilled to and reloaded from an object stream. fillFrom copies the struct's
 * fourteen fields plus the key, compareTo orders rows by the key alone with nulls placed last, and
 * copyDataTo writes the fields back into a struct once ordering is done. writeData and readData
 * share one field-by-field binary layout and must stay in step. readData decodes strings through a
 * byte buffer held statically on row108Struct and guarded by that struct's lock, so every reader
 * taking that lock reuses one buffer. The boolean flag travels through writeData and readData, but
 * fillFrom and copyDataTo leave it alone.
 */
package erwin.infa_reverse_job1_param_250820_0_1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import routines.system.IPersistableRow;

/**
 * Provides compareTo for ordering instances and writeData/readData for IPersistableRow, so rows
 * can be sorted in memory or passed through object streams as bytes.
 */
class SortableRow_tMap_53
        implements Comparable<SortableRow_tMap_53>,
        IPersistableRow<SortableRow_tMap_53> {
    /**
     * Written first and read first in the stream, ahead of every row108 field. fillFrom never sets
     * it and copyDataTo never copies it, so any caller that needs it must assign it directly.
     */
    boolean is__rejectedInnerJoin;

    /**
     * The only value compareTo looks at. It is set from fillFrom's second argument, may be null,
     * and is the last item in the serialized layout.
     */
    String exprKey_row111__TRANSFORMATION_NAME;

    /**
     * The row108__ fields mirror row108Struct one to one. Strings are serialized as a byte length
     * followed by the bytes, and Integers as a marker byte followed by an int.
     */
    String row108__DESCRIPTION;

    String row108__NAME;

    /**
     * The nullable Integer fields encode null as a single marker byte of -1 and carry no int after
     * it.
     */
    Integer row108__OBJECTVERSION;

    String row108__REUSABLE;

    String row108__TYPE;

    Integer row108__VERSIONNUMBER;

    String row108__DATATYPE;

    String row108__DEFAULTVALUE;

    String row108__DESCRIPTION1;

    String row108__NAME1;

    String row108__PICTURETEXT;

    String row108__PORTTYPE;

    Integer row108__PRECISION;

    Integer row108__SCALE;

    // Enclosing job instance this row belongs to
    final INFA_REVERSE_JOB1_Param_250820 job;

    /**
     * Binds the row to the job instance passed in. All data fields stay at their defaults (null or
     * false) until fillFrom or readData runs.
     */
    SortableRow_tMap_53(INFA_REVERSE_JOB1_Param_250820 job) {
        this.job = job;
    }

    /**
     * Copies references field by field, so reassigning the struct's fields later does not change
     * this row. A null row108 fails with a NullPointerException on the first field access.
     */
    public void fillFrom(INFA_REVERSE_JOB1_Param_250820.row108Struct row108, String exprKey_row111__TRANSFORMATION_NAME) {
        this.row108__DESCRIPTION = row108.DESCRIPTION;
        this.row108__NAME = row108.NAME;
        this.row108__OBJECTVERSION = row108.OBJECTVERSION;
        this.row108__REUSABLE = row108.REUSABLE;
        this.row108__TYPE = row108.TYPE;
        this.row108__VERSIONNUMBER = row108.VERSIONNUMBER;
        this.row108__DATATYPE = row108.DATATYPE;
        this.row108__DEFAULTVALUE = row108.DEFAULTVALUE;
        this.row108__DESCRIPTION1 = row108.DESCRIPTION1;
        this.row108__NAME1 = row108.NAME1;
        this.row108__PICTURETEXT = row108.PICTURETEXT;
        this.row108__PORTTYPE = row108.PORTTYPE;
        this.row108__PRECISION = row108.PRECISION;
        this.row108__SCALE = row108.SCALE;
        // Stored last. A null key is allowed and sorts after every non-null key.
        this.exprKey_row111__TRANSFORMATION_NAME = exprKey_row111__TRANSFORMATION_NAME;
    }

    /**
     * The inverse of fillFrom for the fourteen row108 fields. It overwrites every one of them in
     * the target, nulls included. The sort key and the flag are not carried over.
     */
    public void copyDataTo(INFA_REVERSE_JOB1_Param_250820.row108Struct row108) {
        row108.DESCRIPTION = this.row108__DESCRIPTION;
        row108.NAME = this.row108__NAME;
        row108.OBJECTVERSION = this.row108__OBJECTVERSION;
        row108.REUSABLE = this.row108__REUSABLE;
        row108.TYPE = this.row108__TYPE;
        row108.VERSIONNUMBER = this.row108__VERSIONNUMBER;
        row108.DATATYPE = this.row108__DATATYPE;
        row108.DEFAULTVALUE = this.row108__DEFAULTVALUE;
        row108.DESCRIPTION1 = this.row108__DESCRIPTION1;
        row108.NAME1 = this.row108__NAME1;
        row108.PICTURETEXT = this.row108__PICTURETEXT;
        row108.PORTTYPE = this.row108__PORTTYPE;
        row108.PRECISION = this.row108__PRECISION;
        row108.SCALE = this.row108__SCALE;
    }

    /**
     * Builds a debug string of the fourteen row108 fields in declaration order. The sort key and
     * the flag are not included.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The class extends Object directly, so this prefix is Object's class-name-at-hash form.
        sb.append(super.toString());
        sb.append("[");
        sb.append("row108__DESCRIPTION");
        sb.append("=");
        sb.append(String.valueOf(row108__DESCRIPTION));
        sb.append(", ");
        sb.append("row108__NAME");
        sb.append("=");
        sb.append(String.valueOf(row108__NAME));
        sb.append(", ");
        sb.append("row108__OBJECTVERSION");
        sb.append("=");
        sb.append(String.valueOf(row108__OBJECTVERSION));
        sb.append(", ");
        sb.append("row108__REUSABLE");
        sb.append("=");
        sb.append(String.valueOf(row108__REUSABLE));
        sb.append(", ");
        sb.append("row108__TYPE");
        sb.append("=");
        sb.append(String.valueOf(row108__TYPE));
        sb.append(", ");
        sb.append("row108__VERSIONNUMBER");
        sb.append("=");
        sb.append(String.valueOf(row108__VERSIONNUMBER));
        sb.append(", ");
        sb.append("row108__DATATYPE");
        sb.append("=");
        sb.append(String.valueOf(row108__DATATYPE));
        sb.append(", ");
        sb.append("row108__DEFAULTVALUE");
        sb.append("=");
        sb.append(String.valueOf(row108__DEFAULTVALUE));
        sb.append(", ");
        sb.append("row108__DESCRIPTION1");
        sb.append("=");
        sb.append(String.valueOf(row108__DESCRIPTION1));
        sb.append(", ");
        sb.append("row108__NAME1");
        sb.append("=");
        sb.append(String.valueOf(row108__NAME1));
        sb.append(", ");
        sb.append("row108__PICTURETEXT");
        sb.append("=");
        sb.append(String.valueOf(row108__PICTURETEXT));
        sb.append(", ");
        sb.append("row108__PORTTYPE");
        sb.append("=");
        sb.append(String.valueOf(row108__PORTTYPE));
        sb.append(", ");
        sb.append("row108__PRECISION");
        sb.append("=");
        sb.append(String.valueOf(row108__PRECISION));
        sb.append(", ");
        sb.append("row108__SCALE");
        sb.append("=");
        sb.append(String.valueOf(row108__SCALE));
        sb.append("]");
        return sb.toString();
    }

    /**
     * Orders rows by the sort key only. For example, keys "A" and "B" give a negative result, "B"
     * against null gives -1 so the non-null row comes first, and two null keys give 0, leaving
     * their relative order up to the sorter.
     */
    public int compareTo(SortableRow_tMap_53 other) {
        int returnValue = 0;
        returnValue = checkNullsAndCompare(this.exprKey_row111__TRANSFORMATION_NAME,
                other.exprKey_row111__TRANSFORMATION_NAME);
        // A nonzero result from the key decides the order. With the key as the only criterion,
        // this return and the final one give the same value.
        if (returnValue != 0) {
            return returnValue;
        }
        return returnValue;
    }

    /**
     * Compares two values and places null after non-null. Two non-null Comparables use their own
     * compareTo, two non-null non-Comparables compare their toString forms, a null on the left
     * gives 1, a null on the right gives -1, and two nulls give 0.
     */
    private int checkNullsAndCompare(Object object1, Object object2) {
        int returnValue = 0;
        // Both operands must be Comparable, because null fails instanceof. For two Strings this is
        // String.compareTo, which compares UTF-16 chars: "Apple" against "apple" gives 65 - 97 =
        // -32, so uppercase sorts first.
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
     * Plain lexicographic comparison. Neither argument can be null here, because the only caller
     * passes toString results of non-null objects.
     */
    private int compareStrings(String string1, String string2) {
        return string1.compareTo(string2);
    }

    /**
     * Reads fields in exactly the order writeData writes them. Any change to one method must be
     * mirrored in the other, or every later field would be decoded from the wrong bytes.
     */
    public void readData(ObjectInputStream dis) {
        // The byte buffer is a static field of row108Struct. Holding this lock keeps a concurrent
        // reader from reallocating or overwriting it while this row's strings are being built.
        synchronized (INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820) {
            try {

                int length = 0;

                // The flag comes first, matching writeData.
                this.is__rejectedInnerJoin = dis.readBoolean();

                // A length of -1 means null. A length of 0 reads no bytes and yields the empty
                // string, so null and "" survive the round trip as different values.
                length = dis.readInt();
                if (length == -1) {
                    this.row108__DESCRIPTION = null;
                } else {
                    // The buffer only grows. An empty buffer facing a short string gets 1024
                    // bytes, and otherwise it becomes twice the needed length. For example, a
                    // buffer of 0 with length 10 becomes 1024, a buffer of 1024 with length 1500
                    // becomes 3000, a buffer of 0 with length 2000 becomes 4000, and a buffer of
                    // 1024 with length 500 is left as is.
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    // readFully waits for exactly length bytes or throws EOFException when the
                    // stream ends first, and that exception is wrapped below.
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    // Decodes with the platform default charset, the same one getBytes uses in
                    // writeData, so text round-trips when both run under the same default.
                    this.row108__DESCRIPTION = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__NAME = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                // Integer fields start with a marker byte. readByte returns a signed value, so a
                // written -1 reads back as -1. writeData writes 0 for a present value, followed by
                // the four-byte int.
                length = dis.readByte();
                if (length == -1) {
                    this.row108__OBJECTVERSION = null;
                } else {
                    this.row108__OBJECTVERSION = dis.readInt();
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__REUSABLE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__REUSABLE = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__TYPE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__TYPE = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readByte();
                if (length == -1) {
                    this.row108__VERSIONNUMBER = null;
                } else {
                    this.row108__VERSIONNUMBER = dis.readInt();
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__DATATYPE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__DATATYPE = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__DEFAULTVALUE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__DEFAULTVALUE = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__DESCRIPTION1 = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__DESCRIPTION1 = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__NAME1 = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__NAME1 = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__PICTURETEXT = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__PICTURETEXT = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readInt();
                if (length == -1) {
                    this.row108__PORTTYPE = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.row108__PORTTYPE = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

                length = dis.readByte();
                if (length == -1) {
                    this.row108__PRECISION = null;
                } else {
                    this.row108__PRECISION = dis.readInt();
                }

                length = dis.readByte();
                if (length == -1) {
                    this.row108__SCALE = null;
                } else {
                    this.row108__SCALE = dis.readInt();
                }

                // The sort key is decoded last, matching its position in writeData.
                length = dis.readInt();
                if (length == -1) {
                    this.exprKey_row111__TRANSFORMATION_NAME = null;
                } else {
                    if (length > INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                        if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                        } else {
                            INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                        }
                    }
                    dis.readFully(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                    this.exprKey_row111__TRANSFORMATION_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row108Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
                }

            } catch (IOException e) {
                // IOException, including EOFException from a truncated stream, is rethrown
                // unchecked, so readData declares no checked exception.
                throw new RuntimeException(e);
            }

        }

    }

    /**
     * Writes the flag, then the fourteen row108 fields, then the sort key. It does not lock,
     * because it never touches the shared read buffer.
     */
    public void writeData(ObjectOutputStream dos) {
        try {

            // Must stay first, because readData reads this boolean before anything else.
            dos.writeBoolean(this.is__rejectedInnerJoin);

            if (this.row108__DESCRIPTION == null) {
                dos.writeInt(-1);
            } else {
                // The prefix counts encoded bytes, not chars: under a UTF-8 default, "é" is 1 char
                // but 2 bytes. Both getBytes calls encode the same string with the same charset,
                // so the prefix matches the bytes written next.
                dos.writeInt(this.row108__DESCRIPTION.getBytes().length);
                dos.write(this.row108__DESCRIPTION.getBytes());
            }

            if (this.row108__NAME == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__NAME.getBytes().length);
                dos.write(this.row108__NAME.getBytes());
            }

            if (this.row108__OBJECTVERSION == null) {
                // Null Integers cost one byte. readData sees -1 and reads no int after it.
                dos.writeByte(-1);
            } else {
                // A present Integer costs five bytes: the 0 marker plus the four-byte int.
                dos.writeByte(0);
                dos.writeInt(this.row108__OBJECTVERSION);
            }

            if (this.row108__REUSABLE == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__REUSABLE.getBytes().length);
                dos.write(this.row108__REUSABLE.getBytes());
            }

            if (this.row108__TYPE == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__TYPE.getBytes().length);
                dos.write(this.row108__TYPE.getBytes());
            }

            if (this.row108__VERSIONNUMBER == null) {
                dos.writeByte(-1);
            } else {
                dos.writeByte(0);
                dos.writeInt(this.row108__VERSIONNUMBER);
            }

            if (this.row108__DATATYPE == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__DATATYPE.getBytes().length);
                dos.write(this.row108__DATATYPE.getBytes());
            }

            if (this.row108__DEFAULTVALUE == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__DEFAULTVALUE.getBytes().length);
                dos.write(this.row108__DEFAULTVALUE.getBytes());
            }

            if (this.row108__DESCRIPTION1 == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__DESCRIPTION1.getBytes().length);
                dos.write(this.row108__DESCRIPTION1.getBytes());
            }

            if (this.row108__NAME1 == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__NAME1.getBytes().length);
                dos.write(this.row108__NAME1.getBytes());
            }

            if (this.row108__PICTURETEXT == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__PICTURETEXT.getBytes().length);
                dos.write(this.row108__PICTURETEXT.getBytes());
            }

            if (this.row108__PORTTYPE == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.row108__PORTTYPE.getBytes().length);
                dos.write(this.row108__PORTTYPE.getBytes());
            }

            if (this.row108__PRECISION == null) {
                dos.writeByte(-1);
            } else {
                dos.writeByte(0);
                dos.writeInt(this.row108__PRECISION);
            }

            if (this.row108__SCALE == null) {
                dos.writeByte(-1);
            } else {
                dos.writeByte(0);
                dos.writeInt(this.row108__SCALE);
            }

            // The key must stay the last item written, because readData expects it after SCALE.
            if (this.exprKey_row111__TRANSFORMATION_NAME == null) {
                dos.writeInt(-1);
            } else {
                dos.writeInt(this.exprKey_row111__TRANSFORMATION_NAME.getBytes().length);
                dos.write(this.exprKey_row111__TRANSFORMATION_NAME.getBytes());
            }

        } catch (IOException e) {
            // Write failures are rethrown unchecked, which leaves the stream part-written for this
            // row.
            throw new RuntimeException(e);
        }

    }

}
