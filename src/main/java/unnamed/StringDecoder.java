package unnamed;

import android.util.Base64;

/**
 * Turns a key kept in the code as hex into the Base64 form the ciphers take, e.g. "00ff" gives
 * "AP8=".
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return "";
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
