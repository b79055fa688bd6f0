package unnamed;

import com.edog.ELibrary;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts between maps and JSON. EventCodeMapStore calls appendMap with a null builder and uses
 * the returned builder as the JSON text.
 */
public final class JsonMaps {
    static {
        ELibrary.getLibrary().i1("ODQx");
    }

    private static String escapeJson(String key) {
        return null;
    }

    public static StringBuilder appendMap(Map<?, ?> map, StringBuilder builder) {
        return null;
    }

    private static StringBuilder appendList(List<?> list, StringBuilder builder) {
        return null;
    }

    public static Map<String, String> parseMap(JSONObject obj) throws JSONException {
        return null;
    }
}
