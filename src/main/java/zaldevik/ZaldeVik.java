/*
 * Holds only a main method with an empty body, so running it does nothing.
 */
package zaldevik;

public class ZaldeVik {

	public static void main(String[] args) {

	}

}
