/*
 * Turns a string into the lowercase hex MD5 of its UTF-8 bytes, 32 characters long; toHex writes
 * each digest byte as two digits taken from hexDigits.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class Md5Util {

    private static String toHex(byte bytes[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int bt = bytes[i];
            // Java bytes are signed; adding 256 maps -1 to 255, so it prints as ff rather than
            // giving a negative index.
            if (bt < 0)
                bt += 256;
            // Splits the byte into its high and low nibble: 171 gives 10 and 11, which print as
            // "ab".
            int m = bt / 16;
            int n = bt % 16;
            sb.append(hexDigits[m] + hexDigits[n]);
        }
        return sb.toString();
    }

    public static String md5(String originalString) {

        String result = null;
        try {
            // A null input throws here; the catch leaves result null, so md5(null) returns null.
            result = new String(originalString);
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            result = toHex(md5.digest(result.getBytes(Charset.forName("UTF-8"))));
        } catch (Exception ex) {
        }
        return result;
    }

    private static final String[] hexDigits = {
            "0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "a", "b", "c", "d", "e", "f"
    };

}
