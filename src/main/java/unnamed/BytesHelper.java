/*
 * Holds one static method, toText, which takes a byte array and returns a String.
 */
package unnamed;

import com.edog.ELibrary;

public final class BytesHelper {

    static {
        ELibrary.getLibrary().i1("MTAwOA==");
    }

    public static String toText(byte[] bytes) {
        return null;
    }
}
