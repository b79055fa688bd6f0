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
        return null;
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
