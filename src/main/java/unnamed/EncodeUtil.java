package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a value for a URL parameter: AES (ECB, PKCS5 padding) with a Base64 key, giving
 * URL-safe Base64 text.
 */
public final class EncodeUtil {

    private EncodeUtil() {
    }

    /**
     * "" when the value is null or the key is not a valid AES key.
     */
    public static String encode(String value, String base64Key) {
        if (value == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(base64Key, Base64.DEFAULT), "AES"));
            byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(e.getMessage(), e);
            return "";
        }
    }
}
