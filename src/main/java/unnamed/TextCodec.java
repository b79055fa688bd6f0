/*
 * Declares decode for an encoded string and an unsigned-byte reader; they return null and 0.
 */
package unnamed;

import com.edog.ELibrary;

public final class TextCodec {

    static {
        ELibrary.getLibrary().i1("ODU1");
    }

    public static String decode(String encodedStr) {
        return null;
    }

    private static int readUnsignedByte(byte[] bytes, int index) {
        return 0;
    }
}
