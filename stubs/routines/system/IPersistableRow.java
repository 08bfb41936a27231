package routines.system;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stand-in for the job runtime's interface of a row that a component can write to a temp file and
 * read back.
 */
public interface IPersistableRow<R> {

	void writeData(ObjectOutputStream out);

	void readData(ObjectInputStream in);
}
