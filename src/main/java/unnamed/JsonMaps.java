/*
 * Converts between maps and JSON text. appendMap writes a map recursively into a StringBuilder:
 * nested maps become objects, lists become arrays, null becomes null, and every other value
 * becomes a quoted string. parseMap reads the top-level keys of a JSONObject into a map of
 * strings.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMaps {
    static {
        ELibrary.getLibrary().i1("ODQx");
    }

    /** The text as a quoted JSON string. */
    private static String escapeJson(String key) {
        return JSONObject.quote(key);
    }

    /** Appends the map as a JSON object; nested maps and lists become objects and arrays. */
    public static StringBuilder appendMap(Map<?, ?> map, StringBuilder builder) {
        // A null builder starts a new one, so callers can either begin fresh or append to text
        // they already have.
        if (builder == null) {
            builder = new StringBuilder();
        }
        builder.append('{');
        boolean first = true;
        // Entries are written in the map's own iteration order, which has no set order for a
        // HashMap.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (!first) {
                builder.append(',');
            }
            first = false;
            // Keys are turned into text with String.valueOf, so a null key is written as "null".
            builder.append(escapeJson(String.valueOf(entry.getKey()))).append(':');
            appendValue(entry.getValue(), builder);
        }
        return builder.append('}');
    }

    private static StringBuilder appendList(List<?> list, StringBuilder builder) {
        builder.append('[');
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            appendValue(list.get(i), builder);
        }
        return builder.append(']');
    }

    private static void appendValue(Object value, StringBuilder builder) {
        if (value instanceof Map) {
            appendMap((Map<?, ?>) value, builder);
        } else if (value instanceof List) {
            appendList((List<?>) value, builder);
        } else if (value == null) {
            builder.append("null");
        } else {
            // Numbers and booleans are quoted too. For example, the integer 5 is written as "5",
            // not 5.
            builder.append(escapeJson(String.valueOf(value)));
        }
    }

    /** Every key of the object with its value as text. */
    public static Map<String, String> parseMap(JSONObject obj) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // getString turns values that are not strings into text. A number 5 becomes "5", and a
            // nested object becomes its JSON text.
            map.put(key, obj.getString(key));
        }
        return map;
    }
}
