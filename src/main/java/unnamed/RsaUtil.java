/*
 * Declares an RSA decrypt entry point and a Base64 decode helper; both return null as written.
 */
package unnamed;

import com.edog.ELibrary;

public final class RsaUtil {

    static {
        ELibrary.getLibrary().i1("ODU0");
    }

    private static byte[] decodeBase64(String value) {
        return null;
    }

    public static String rsaDecrypt(byte[] data, byte[] keyBytes, String algorithm, String charset) {
        return null;
    }
}
