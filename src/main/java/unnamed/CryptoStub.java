/*
 * Supplies the CryptoProvider operations from one lazily created shared instance. initialize
 * creates it on the first call and stores it in ServiceLocator.Services.couponService on every
 * call. Of the methods that do work, digest goes to Md5Util, the two-string encrypt goes to
 * CipherUtil, encode Base64-encodes UTF-8 text without line breaks, and rsaEncrypt encrypts with
 * an X.509 public key; the others return null.
 */
package unnamed;

import com.edog.ELibrary;

public class CryptoStub implements CryptoProvider {
    private final String defaultKey = "DES_KEY_PLACEHOLDER";

    private static CryptoStub instance;

    static {
        ELibrary.getLibrary().i1("ODUz");
    }

    public CryptoStub() {
    }

    public static void initialize() {
        if (instance == null) {
            instance = new CryptoStub();
        }
        ServiceLocator.Services.couponService = instance;
    }

    @Override
    public final String transform(String seed, String data) {
        return null;
    }

    @Override
    public final String encrypt(byte[] key, byte[] data, String password, String algorithm) {
        return null;
    }

    @Override
    public final String decrypt(String cipherText, String password) {
        return null;
    }

    @Override
    public final String encode(String textCode, String data) {
        return null;
    }

    @Override
    public final String digest(final String password) {
        // The request signature: lower-case MD5 hex of the UTF-8 text.
        return Md5Util.md5(password);
    }

    @Override
    public final String encrypt(String content, String key) {
        // CipherUtil takes the key first, so the arguments are swapped relative to this method's
        // order.
        return CipherUtil.encrypt(key, content);
    }

    @Override
    public final String encode(String content) {
        try {
            return android.util.Base64.encodeToString(content.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this wrap exists only to satisfy the
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String rsaEncrypt(String content, String publicKey) {
        try {
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(publicKey, android.util.Base64.DEFAULT)));
            // PKCS#1 v1.5 padding caps the input at the key size minus 11 bytes, for example 245
            // UTF-8 bytes for a 2048-bit key; longer content throws, which surfaces as
            // IllegalStateException.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            return android.util.Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("rsaEncrypt", e);
        }
    }

    @Override
    public final String encodeString(String str) {
        return null;
    }

    @Override
    public final String decodeString(String str) {
        return null;
    }
}
