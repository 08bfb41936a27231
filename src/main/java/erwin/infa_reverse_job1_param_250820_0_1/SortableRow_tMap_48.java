/*
 * Holds one row105 row together with a row118 TRANSFORMATION_NAME key computed for it, so that
 * rows can be ordered by that key and written to and read back from object streams. fillFrom
 * copies an incoming row105Struct and its key into the fields. compareTo orders rows by that key
 * alone. copyDataTo later writes the six columns back into a row105Struct. writeData and readData
 * use the same field order. Every decode goes through a static byte array on row105Struct, guarded
 * by that type's lock.
 */
package erwin.infa_reverse_job1_param_250820_0_1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import routines.system.IPersistableRow;

class SortableRow_tMap_48
    implements Comparable<SortableRow_tMap_48>, IPersistableRow<SortableRow_tMap_48> {
    final INFA_REVERSE_JOB1_Param_250820 job;

    SortableRow_tMap_48(INFA_REVERSE_JOB1_Param_250820 job) {
        this.job = job;
    }

    /**
     * Persisted first by writeData and restored first by readData. fillFrom, copyDataTo and
     * toString leave it out, so it keeps whatever value was set elsewhere before the row is
     * written.
     */
    boolean is__rejectedInnerJoin;
    String row105__REPOSITORY_NAME;
    String row105__FOLDER_NAME;
    String row105__TRANSFORMATION_NAME;
    String row105__TRANSFORMATION_TYPE;
    String row105__ATTRIBUTE_NAME;
    String row105__ATTRIBUTE_VALUE;
    /**
     * The sort key. It is the row118 TRANSFORMATION_NAME value passed to fillFrom, and it is the
     * only field compareTo looks at. copyDataTo does not copy it back.
     */
    String exprKey_row118__TRANSFORMATION_NAME;

    /**
     * Copies references to the six row105 columns plus the key. Later assignments to the fields of
     * main do not change this row, so the caller can refill main for the next input row.
     */
    public void fillFrom(INFA_REVERSE_JOB1_Param_250820.row105Struct main, String incomingRow118){ 
	    row105__REPOSITORY_NAME = main.REPOSITORY_NAME;
	    row105__FOLDER_NAME = main.FOLDER_NAME;
	    row105__TRANSFORMATION_NAME = main.TRANSFORMATION_NAME;
	    row105__TRANSFORMATION_TYPE = main.TRANSFORMATION_TYPE;
	    row105__ATTRIBUTE_NAME = main.ATTRIBUTE_NAME;
	    row105__ATTRIBUTE_VALUE = main.ATTRIBUTE_VALUE;
	    exprKey_row118__TRANSFORMATION_NAME = incomingRow118;
    }

    /**
     * Overwrites those six fields of a row105Struct supplied by the caller. The key and the join
     * flag stay in this object.
     */
    public void copyDataTo(INFA_REVERSE_JOB1_Param_250820.row105Struct other) {
	    other.REPOSITORY_NAME = row105__REPOSITORY_NAME;	
	    other.FOLDER_NAME = row105__FOLDER_NAME;	
	    other.TRANSFORMATION_NAME = row105__TRANSFORMATION_NAME;	
	    other.TRANSFORMATION_TYPE = row105__TRANSFORMATION_TYPE;	
	    other.ATTRIBUTE_NAME = row105__ATTRIBUTE_NAME;	
	    other.ATTRIBUTE_VALUE = row105__ATTRIBUTE_VALUE;	
    }

    /**
     * Lists the six row105 columns after Object's identity string. String.valueOf prints a null
     * column as "null". The key and the flag are not shown.
     */
    public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append(super.toString());
	    sb.append("[");
        sb.append("row105__REPOSITORY_NAME");
        sb.append("=");
        sb.append(String.valueOf(row105__REPOSITORY_NAME));
        sb.append(", ");
        sb.append("row105__FOLDER_NAME");
        sb.append("=");
        sb.append(String.valueOf(row105__FOLDER_NAME));
        sb.append(", ");
        sb.append("row105__TRANSFORMATION_NAME");
        sb.append("=");
        sb.append(String.valueOf(row105__TRANSFORMATION_NAME));
        sb.append(", ");
        sb.append("row105__TRANSFORMATION_TYPE");
        sb.append("=");
        sb.append(String.valueOf(row105__TRANSFORMATION_TYPE));
        sb.append(", ");
        sb.append("row105__ATTRIBUTE_NAME");
        sb.append("=");
        sb.append(String.valueOf(row105__ATTRIBUTE_NAME));
        sb.append(", ");
        sb.append("row105__ATTRIBUTE_VALUE");
        sb.append("=");
        sb.append(String.valueOf(row105__ATTRIBUTE_VALUE));
	    sb.append("]");
	    return sb.toString();
    }

    /**
     * Rows with equal keys compare as 0, so their relative order is left to whatever sorts them.
     * The initial -1 is always overwritten by the comparison result.
     */
    public int compareTo(SortableRow_tMap_48 other) {
    int returnValue = -1;
        returnValue = checkNullsAndCompare(this.exprKey_row118__TRANSFORMATION_NAME, other.exprKey_row118__TRANSFORMATION_NAME);
            if(returnValue != 0) {
                return returnValue;
            }
    return returnValue;
}

/**
 * Two Strings are compared through the first branch. If a null is involved, it sorts after any
 * non-null value: null vs "A" gives 1, "A" vs null gives -1, and two nulls give 0.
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
 * Case-sensitive code-point order. For example, "B" (66) sorts before "a" (97).
 */
private int compareStrings(String string1, String string2) {
	return string1.compareTo(string2);
}
			/**
			 * Reads fields in exactly the order writeData emits them: the boolean flag, then the
			 * six columns, then the key. Each string arrives as an int byte count, where -1 means
			 * null, followed by that many bytes. The whole read holds the row105Struct lock
			 * because every string is decoded through one static array shared with other row
			 * objects. An IOException is rethrown unchecked.
			 */
			public void readData(ObjectInputStream dis) {

        	synchronized (INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820) {
                try {

                    int length = 0;
                    
			        this.is__rejectedInnerJoin = dis.readBoolean();
                    
					length = dis.readInt();
					if(length == -1) {
						this.row105__REPOSITORY_NAME = null;
					} else {
					    // The shared buffer grows only when this string does not fit. An empty
					    // buffer and a string under 1024 bytes gets 1024 bytes; anything else gets
					    // twice the length. For example, 3000 bytes arriving at a 1024-byte buffer
					    // allocates 6000. A shorter string reuses the current array, and stale
					    // bytes past length are ignored.
					    if(length > INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
							if(length < 1024 && INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
							} else {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2*length];
							}
						}
						// readFully waits for exactly length bytes or throws EOFException. A
						// truncated stream therefore fails through the catch below instead of
						// yielding a short string.
						dis.readFully(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
						// Decodes with the platform default charset, the same one getBytes uses in
						// writeData. The writing and reading sides must therefore share that
						// default.
						this.row105__REPOSITORY_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
					}
					length = dis.readInt();
					if(length == -1) {
						this.row105__FOLDER_NAME = null;
					} else {
					    if(length > INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
							if(length < 1024 && INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
							} else {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2*length];
							}
						}
						dis.readFully(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
						this.row105__FOLDER_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
					}
					length = dis.readInt();
					if(length == -1) {
						this.row105__TRANSFORMATION_NAME = null;
					} else {
					    if(length > INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
							if(length < 1024 && INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
							} else {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2*length];
							}
						}
						dis.readFully(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
						this.row105__TRANSFORMATION_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
					}
					length = dis.readInt();
					if(length == -1) {
						this.row105__TRANSFORMATION_TYPE = null;
					} else {
					    if(length > INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
							if(length < 1024 && INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
							} else {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2*length];
							}
						}
						dis.readFully(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
						this.row105__TRANSFORMATION_TYPE = new String(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
					}
					length = dis.readInt();
					if(length == -1) {
						this.row105__ATTRIBUTE_NAME = null;
					} else {
					    if(length > INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
							if(length < 1024 && INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
							} else {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2*length];
							}
						}
						dis.readFully(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
						this.row105__ATTRIBUTE_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
					}
					length = dis.readInt();
					if(length == -1) {
						this.row105__ATTRIBUTE_VALUE = null;
					} else {
					    if(length > INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
							if(length < 1024 && INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
							} else {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2*length];
							}
						}
						dis.readFully(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
						this.row105__ATTRIBUTE_VALUE = new String(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
					}
					// The key comes last, matching its position in writeData.
					length = dis.readInt();
					if(length == -1) {
						this.exprKey_row118__TRANSFORMATION_NAME = null;
					} else {
					    if(length > INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
							if(length < 1024 && INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
							} else {
								INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2*length];
							}
						}
						dis.readFully(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
						this.exprKey_row118__TRANSFORMATION_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row105Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
					}
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

        	 }

            }

			/**
			 * Emits the flag and then each of the seven strings as length-prefixed bytes. A null
			 * becomes -1 with no bytes, while an empty string writes 0, so readData can tell them
			 * apart. Adding, removing or reordering a field needs the same change in readData.
			 */
			public void writeData(ObjectOutputStream dos) {
				try {

                    dos.writeBoolean(this.is__rejectedInnerJoin);
					
                    byte[] byteArray;		
					if (this.row105__REPOSITORY_NAME == null) {
                                dos.writeInt(-1);
                     } else {       
                                // The prefix is the encoded byte count, not the character count. A
                                // string with multi-byte characters therefore reads back with the
                                // same number of bytes.
                                byteArray = this.row105__REPOSITORY_NAME.getBytes();
                                    dos.writeInt(byteArray.length);
                                        dos.write(byteArray);
                    }		
					if (this.row105__FOLDER_NAME == null) {
                                dos.writeInt(-1);
                     } else {       
                                byteArray = this.row105__FOLDER_NAME.getBytes();
                                    dos.writeInt(byteArray.length);
                                        dos.write(byteArray);
                    }		
					if (this.row105__TRANSFORMATION_NAME == null) {
                                dos.writeInt(-1);
                     } else {       
                                byteArray = this.row105__TRANSFORMATION_NAME.getBytes();
                                    dos.writeInt(byteArray.length);
                                        dos.write(byteArray);
                    }		
					if (this.row105__TRANSFORMATION_TYPE == null) {
                                dos.writeInt(-1);
                     } else {       
                                byteArray = this.row105__TRANSFORMATION_TYPE.getBytes();
                                    dos.writeInt(byteArray.length);
                                        dos.write(byteArray);
                    }		
					if (this.row105__ATTRIBUTE_NAME == null) {
                                dos.writeInt(-1);
                     } else {       
                                byteArray = this.row105__ATTRIBUTE_NAME.getBytes();
                                    dos.writeInt(byteArray.length);
                                        dos.write(byteArray);
                    }		
					if (this.row105__ATTRIBUTE_VALUE == null) {
                                dos.writeInt(-1);
                     } else {       
                                byteArray = this.row105__ATTRIBUTE_VALUE.getBytes();
                                    dos.writeInt(byteArray.length);
                                        dos.write(byteArray);
                    }		
					if (this.exprKey_row118__TRANSFORMATION_NAME == null) {
                                dos.writeInt(-1);
                     } else {       
                                byteArray = this.exprKey_row118__TRANSFORMATION_NAME.getBytes();
                                    dos.writeInt(byteArray.length);
                                        dos.write(byteArray);
                    }
                } catch (IOException e) {
					throw new RuntimeException(e);
                }

            }

        }
