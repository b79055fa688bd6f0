/*
 * Wraps org.json lookups so a null object or array gives null, or "" from optString, instead of a
 * NullPointerException; get simply forwards to getItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Null-safe reads of org.json values: a missing key, index or a null container gives null
 * (optString gives "") instead of an exception.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String getString(JSONObject object, String key) {
        // isNull is checked first, so both a missing key and a JSON null give null rather than the
        // text "null".
        return object == null || object.isNull(key) ? null : object.optString(key, null);
    }

    public static String getString(JSONArray array, int index) {
        return array == null || array.isNull(index) ? null : array.optString(index, null);
    }

    public static String optString(JSONObject object, String key) {
        // A missing key gives an empty string here, so callers can compare the result with equals
        // without a null check.
        return object == null ? "" : object.optString(key);
    }

    public static JSONArray getArray(JSONObject object, String key) {
        return object == null ? null : object.optJSONArray(key);
    }

    public static Object getItem(JSONArray array, int index) {
        return array == null ? null : array.opt(index);
    }

    public static Object get(JSONArray array, int index) {
        return getItem(array, index);
    }

    public static String toJson(Map<?, ?> map) {
        return new JSONObject(map).toString();
    }
}
