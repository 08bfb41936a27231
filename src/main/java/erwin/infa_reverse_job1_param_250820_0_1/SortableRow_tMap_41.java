/*
 * Holds the three string columns of one row9Struct row, plus a reject flag, so the row can be
 * written to and read back from object streams through IPersistableRow. fillFrom captures a row's
 * values, writeData serializes them, readData restores them into another instance, and copyDataTo
 * puts them back into a row9Struct. readData decodes through a static byte buffer owned by
 * row9Struct and holds that class's lock while doing so. The field order in readData must match
 * writeData exactly, because the stream carries no field names.
 */
package erwin.infa_reverse_job1_param_250820_0_1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import routines.system.IPersistableRow;

class SortableRow_tMap_41 implements Comparable<SortableRow_tMap_41>, IPersistableRow<SortableRow_tMap_41> {
   /**
    * Serialized first by writeData and restored first by readData, but neither fillFrom nor
    * copyDataTo touches it.
    */
   boolean is__rejectedInnerJoin;
   String row9__MAP_NAME;
   String row9__INSTANCE_NAME;
   String row9__TRANFORMATION_NAME;
   final INFA_REVERSE_JOB1_Param_250820 job;

   SortableRow_tMap_41(INFA_REVERSE_JOB1_Param_250820 job) {
      this.job = job;
   }

   /**
    * Copies the three column values by reference; the reject flag keeps whatever value it already
    * has.
    */
   public void fillFrom(INFA_REVERSE_JOB1_Param_250820.row9Struct row9) {
      this.row9__MAP_NAME = row9.MAP_NAME;
      this.row9__INSTANCE_NAME = row9.INSTANCE_NAME;
      this.row9__TRANFORMATION_NAME = row9.TRANFORMATION_NAME;
   }

   /**
    * Overwrites all three columns of the target row, including with null when this row holds null.
    */
   public void copyDataTo(INFA_REVERSE_JOB1_Param_250820.row9Struct row9) {
      row9.MAP_NAME = this.row9__MAP_NAME;
      row9.INSTANCE_NAME = this.row9__INSTANCE_NAME;
      row9.TRANFORMATION_NAME = this.row9__TRANFORMATION_NAME;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(super.toString());
      sb.append("[");
      sb.append("row9__MAP_NAME");
      sb.append("=");
      sb.append(String.valueOf(this.row9__MAP_NAME));
      sb.append(", ");
      sb.append("row9__INSTANCE_NAME");
      sb.append("=");
      sb.append(String.valueOf(this.row9__INSTANCE_NAME));
      sb.append(", ");
      sb.append("row9__TRANFORMATION_NAME");
      sb.append("=");
      sb.append(String.valueOf(this.row9__TRANFORMATION_NAME));
      sb.append("]");
      return sb.toString();
   }

   public int compareTo(SortableRow_tMap_41 other) {
      int returnValue = 0;
      return returnValue;
   }

   /**
    * Null values sort after non-null ones: (null, "a") gives 1 and ("a", null) gives -1. A single
    * null never passes instanceof, so the Comparable branch only runs when both values are
    * non-null.
    */
   private int checkNullsAndCompare(Object object1, Object object2) {
      int returnValue = 0;
      if (object1 instanceof Comparable && object2 instanceof Comparable) {
         returnValue = ((Comparable)object1).compareTo(object2);
      } else if (object1 != null && object2 != null) {
         returnValue = this.compareStrings(object1.toString(), object2.toString());
      } else if (object1 == null && object2 != null) {
         returnValue = 1;
      } else if (object1 != null && object2 == null) {
         returnValue = -1;
      } else {
         returnValue = 0;
      }

      return returnValue;
   }

   private int compareStrings(String string1, String string2) {
      return string1.compareTo(string2);
   }

   /**
    * Reads the layout that writeData produces: a boolean, then three strings, each a 4-byte length
    * followed by that many bytes. A length of -1 means null, and a length of 0 gives an empty
    * string.
    */
   public void readData(ObjectInputStream dis) {
      // The byte buffer is a static field shared with row9Struct, so every reader must hold this
      // lock or concurrent reads would overwrite each other's bytes.
      synchronized(INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820) {
         try {
            int length = 0;
            this.is__rejectedInnerJoin = dis.readBoolean();
            length = dis.readInt();
            if (length == -1) {
               this.row9__MAP_NAME = null;
            } else {
               // The buffer grows only when the string is longer than it. From an empty buffer,
               // length 10 allocates 1024 bytes. A 1024-byte buffer that must take length 1500 is
               // replaced by one of 3000 bytes, which leaves room for later strings.
               if (length > INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                  if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                     INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                  } else {
                     INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                  }
               }

               dis.readFully(INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
               // Decodes with the platform default charset, the same one getBytes uses in
               // writeData. A charset change between writing and reading would corrupt the text.
               this.row9__MAP_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
            }

            length = dis.readInt();
            if (length == -1) {
               this.row9__INSTANCE_NAME = null;
            } else {
               if (length > INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                  if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                     INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                  } else {
                     INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                  }
               }

               dis.readFully(INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
               this.row9__INSTANCE_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
            }

            length = dis.readInt();
            if (length == -1) {
               this.row9__TRANFORMATION_NAME = null;
            } else {
               if (length > INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
                  if (length < 1024 && INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
                     INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
                  } else {
                     INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
                  }
               }

               dis.readFully(INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
               this.row9__TRANFORMATION_NAME = new String(INFA_REVERSE_JOB1_Param_250820.row9Struct.commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
            }
         } catch (IOException e) {
            // Turns stream failures, including a truncated stream, which makes readFully throw
            // EOFException, into unchecked exceptions so the method fits the interface signature.
            throw new RuntimeException(e);
         }

      }
   }

   /**
    * Writes the fields in the order readData expects. Null strings are written as -1 with no
    * bytes, so they stay distinct from empty strings, which are written as length 0.
    */
   public void writeData(ObjectOutputStream dos) {
      try {
         dos.writeBoolean(this.is__rejectedInnerJoin);
         byte[] byteArray;
         if (this.row9__MAP_NAME == null) {
            dos.writeInt(-1);
         } else {
            // The length prefix counts encoded bytes, not characters, so multi-byte text still
            // reads back intact.
            byteArray = this.row9__MAP_NAME.getBytes();
            dos.writeInt(byteArray.length);
            dos.write(byteArray);
         }

         if (this.row9__INSTANCE_NAME == null) {
            dos.writeInt(-1);
         } else {
            byteArray = this.row9__INSTANCE_NAME.getBytes();
            dos.writeInt(byteArray.length);
            dos.write(byteArray);
         }

         if (this.row9__TRANFORMATION_NAME == null) {
            dos.writeInt(-1);
         } else {
            byteArray = this.row9__TRANFORMATION_NAME.getBytes();
            dos.writeInt(byteArray.length);
            dos.write(byteArray);
         }
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }
}
