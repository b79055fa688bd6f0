package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding, Base64 text) of the push client's messages. key is the client's own
 * key, used before the server has handed out a secret key; it is read from the system property
 * ucar.push.aesKey.
 */
public final class AesUtil {
    private static final AesUtil instance = new AesUtil();

    public final String key;

    private AesUtil() {
        key = System.getProperty("ucar.push.aesKey", "ucar.push.key.01");
    }

    public static AesUtil getInstance() {
        return instance;
    }

    public static AesUtil getConfig() {
        return instance;
    }

    /**
     * Null when content or key is null or the cipher fails.
     */
    public static String encrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(e.getMessage(), e);
            return null;
        }
    }

    public static String decrypt(String content, String key) {
        if (content == null || key == null) {
            return null;
        }
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(e.getMessage(), e);
            return null;
        }
    }

    /**
     * A key of 16, 24 or 32 bytes is used as it is; any other key is hashed to 16 bytes with MD5.
     */
    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        if (raw.length != 16 && raw.length != 24 && raw.length != 32) {
            raw = MessageDigest.getInstance("MD5").digest(raw);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(raw, "AES"));
        return cipher;
    }
}
