package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiRequest;

import java.util.SortedMap;

/**
 * Request signing helpers. buildSignString takes a SortedMap, so parameters arrive in key order.
 */
public final class SignatureUtil {

    static {
        ELibrary.getLibrary().i1("MTE0");
    }

    public static String signRequest(HttpMapiRequest request) {
        return null;
    }

    public static String buildSignString(SortedMap<String, String> params) {
        return null;
    }
}
