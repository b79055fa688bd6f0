package unnamed;

import com.edog.ELibrary;

import org.json.JSONObject;

/**
 * Static helpers that turn a MapiRequestInfo and a JSON response into a CarNode.
 */
public final class MapiUtils {
    static {
        ELibrary.getLibrary().i1("ODgx");
    }

    public static CarNode createResponse(MapiRequestInfo info, String str, JSONObject json) {
        return null;
    }

    private static void applyResponse(MapiRequestInfo info, CarNode node, String str) {
    }

    public static byte[] transformBytes(byte[] source) {
        return null;
    }

    private static String decodeString(String encoded) {
        return null;
    }
}
