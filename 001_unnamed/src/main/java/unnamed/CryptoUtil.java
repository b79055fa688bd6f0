package unnamed;

import com.edog.ELibrary;

public final class CryptoUtil {

    public static String encrypt(String data, String key) {
        return null;
    }

    static {
        // Runs once when the class first loads, before encrypt is first called.
        ELibrary.getLibrary().i1("MjIx");
    }

}
