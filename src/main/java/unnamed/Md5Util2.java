package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 hashing of strings into lowercase hex.
 */
final class Md5Util2 {
    private static final String[] hexDigits = new String[]{
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "a", "b", "c", "d", "e", "f"
    };

    private static String bytesToHex(byte[] bytes) {
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i];
            // Java bytes are signed; adding 256 maps -128..-1 to 128..255. Example: -1 becomes
            // 255, written as "ff".
            if (value < 0)
                value += 256;
            int high = value / 16;
            int low = value % 16;
            // Each byte always gives two characters, so a 16-byte MD5 digest becomes 32 hex
            // characters.
            hex.append(hexDigits[high] + hexDigits[low]);
        }
        return hex.toString();
    }

    public static String md5(String text) {
        String s = null;
        try {
            // A null argument throws here; the exception is caught and null is returned.
            s = new String(text);
            // The input is encoded as UTF-8 so the hash does not depend on the platform default
            // charset.
            s = bytesToHex(MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8"))));
        } catch (Exception e) {
        }
        return s;
    }
}
