/*
 * Builds a pair of DES ciphers, one for encrypt mode and one for decrypt mode, from one string
 * key. toDesKey keeps the key's first 8 bytes and zero-pads a shorter key. hexToBytes turns hex
 * text into bytes.
 */
package unnamed;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DesCipher {

    public DesCipher() throws Exception {
        this(defaultKey);
    }

    public DesCipher(String strKey) throws Exception {

        Key key = toDesKey(strKey.getBytes());

        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);

        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);

    }

    private static Key toDesKey(byte[] bkey) throws Exception {
        byte[] b = new byte[8];
        // Example: a key of "abc" fills b[0..2] and leaves five zero bytes, while a 12-byte key
        // loses its last 4 bytes.
        for (int i = 0; i < bkey.length && i < b.length; i++) {
            b[i] = bkey[i];
        }
        Key key = new SecretKeySpec(b, "DES");
        return key;
    }

    public static byte[] hexToBytes(String hexStr) throws Exception {

        byte[] b = hexStr.getBytes();
        int nBytes = b.length;

        byte[] ab = new byte[nBytes / 2];

        // Expects an even count of hex digits: "0aff" gives {10, -1}, since byteValue wraps 255 to
        // -1; an odd length or a non-hex pair throws.
        for (int i = 0; i < nBytes; i = i + 2) {

            String strTmp = new String(b, i, 2);

            Integer itmp = Integer.parseInt(strTmp, 16);
            ab[i / 2] = itmp.byteValue();
        }

        return ab;
    }

    private static String defaultKey = "DES_KEY_PLACEHOLDER";

    private Cipher encryptCipher = null;
    public Cipher decryptCipher = null;

}
