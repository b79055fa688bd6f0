/*
 * Encrypts and decrypts message text with AES through one shared instance. getInstance builds it
 * on the first call, encrypt turns UTF-8 text into Base64 ciphertext, and decrypt reverses that.
 */
package com.renbeto.framework.netty.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the long connection's message text (AES/ECB/PKCS5Padding, Base64 text). Both ends use
 * this class; the key is the system property renbeto.netty.aesKey (16 bytes), else the default.
 */
public final class AESCryptor {
    private static final String DEFAULT_KEY = "renbeto.netty.k1";
    /**
     * Created lazily under the class lock; once it is set, later changes to the system property
     * have no effect.
     */
    private static AESCryptor instance;

    private final SecretKeySpec key;

    private AESCryptor(String key) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static synchronized AESCryptor getInstance() {
        if (instance == null) {
            instance = new AESCryptor(System.getProperty("renbeto.netty.aesKey", DEFAULT_KEY));
        }
        return instance;
    }

    public String encrypt(String text) throws GeneralSecurityException {
        byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String decrypt(String text) throws GeneralSecurityException {
        byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(data, StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        // A new Cipher is made on each call, because Cipher objects hold state and are not
        // thread-safe, while the instance is shared.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // init throws InvalidKeyException unless the key's UTF-8 length is 16, 24 or 32 bytes.
        cipher.init(mode, key);
        return cipher;
    }
}
