/*
 * Extends the out53Struct row with a long id that is serialized after the parent's fields.
 * duplicateTo decides whether two rows repeat each other by a case-insensitive match on MAP_NAME,
 * INSTANCE_NAME and REFOBJECTNAME.
 */
package erwin.infa_reverse_job1_param_250820_0_1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

class rowStruct_tUniqRow_2 extends INFA_REVERSE_JOB1_Param_250820.out53Struct {
    final INFA_REVERSE_JOB1_Param_250820 job;
    rowStruct_tUniqRow_2(INFA_REVERSE_JOB1_Param_250820 job){
        super();
        this.job = job;
    }

    /**
     * Written and read after all inherited fields, so readData and writeData must keep the super
     * call first.
     */
    long id_tUniqRow_2;
    
    public void readData(ObjectInputStream dis){
    	super.readData(dis);
        try{

					this.id_tUniqRow_2 = dis.readLong();
		}catch(IOException e){
			throw new RuntimeException(e);
		}
    }
    
    public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
    	sb.append(super.toString());
		sb.append("\t");
        sb.append(this.id_tUniqRow_2);
		sb.append("}");
		return sb.toString();
	}
    
	public void writeData(ObjectOutputStream dos){
	    super.writeData(dos);
        try{

					dos.writeLong(this.id_tUniqRow_2);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
    
	}

    // Case-insensitive comparison of the key columns with those of another row
    public boolean duplicateTo(rowStruct_tUniqRow_2 other){

		// Null matches only null. A non-null value compared with null is not a duplicate, because
		// equalsIgnoreCase returns false for null. "Map1" and "MAP1" match.
		if(this.MAP_NAME == null) {
		    if(other.MAP_NAME != null)  {
    			return false;
            }
        } else if(!this.MAP_NAME.equalsIgnoreCase(other.MAP_NAME)) {
    			return false;
        }
		if(this.INSTANCE_NAME == null) {
		    if(other.INSTANCE_NAME != null)  {
    			return false;
            }
        } else if(!this.INSTANCE_NAME.equalsIgnoreCase(other.INSTANCE_NAME)) {
    			return false;
        }
		if(this.REFOBJECTNAME == null) {
		    if(other.REFOBJECTNAME != null)  {
    			return false;
            }
        } else if(!this.REFOBJECTNAME.equalsIgnoreCase(other.REFOBJECTNAME)) {
    			return false;
        }
		return true;
    }

}
