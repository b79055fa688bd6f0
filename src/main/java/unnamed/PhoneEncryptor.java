package unnamed;

/**
 * Makes the key= value of the H5 pages (phone, city, order token): the value enciphered with the
 * page's key by CipherUtil, safe to put in a URL as it is. A null value gives "".
 */
public final class PhoneEncryptor {

    private PhoneEncryptor() {
    }

    public static String encrypt(String value, String key) {
        return value == null ? "" : CipherUtil.encrypt(key, value);
    }
}
