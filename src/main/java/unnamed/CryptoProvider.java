package unnamed;

/**
 * String-based encryption, digest and encoding operations behind one interface.
 */
public interface CryptoProvider {

    String encrypt(byte[] key, byte[] ivSpec, String transformation, String content);

    String transform(String transformation, String charset);

    String digest(String digest);

    String encodeString(String content);

    String decodeString(String content);

    String encode(String charset, String content);

    String decrypt(String content, String key);

    /** Text enciphered with a key for a URL parameter (see CipherUtil). */
    String encrypt(String content, String key);

    /** Base64 of the UTF-8 text, without line breaks. */
    String encode(String content);

    /** RSA (PKCS#1) with a Base64 X.509 public key; the result is Base64. */
    String rsaEncrypt(String content, String publicKey);
}
