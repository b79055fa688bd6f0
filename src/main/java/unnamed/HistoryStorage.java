package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history lists kept in the "history" preferences, one JSON array per name, newest first
 * and without repeats.
 */
public final class HistoryStorage {
    /**
     * Items kept per list; saving one more drops the oldest.
     */
    static final int MAX_ITEMS = 10;

    private HistoryStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    /**
     * A new modifiable list each call; empty when nothing is stored.
     */
    public static List<String> loadList(Context context, String name) {
        List<String> list = new ArrayList<String>();
        String stored = prefs(context).getString(name, "");
        if (!TextUtils.isEmpty(stored)) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException e) {
                LogUtils.logErrorWithThrowable(e.getMessage(), e);
            }
        }
        return list;
    }

    /**
     * Moves value to the front of the list (adding it if new). Empty values are ignored.
     */
    public static void saveValue(String value, Context context, String name) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<String> list = loadList(context, name);
        list.remove(value);
        list.add(0, value);
        while (list.size() > MAX_ITEMS) {
            list.remove(list.size() - 1);
        }
        store(context, name, list);
    }

    public static void removeItem(Context context, String name, String value) {
        List<String> list = loadList(context, name);
        if (list.remove(value)) {
            store(context, name, list);
        }
    }

    private static void store(Context context, String name, List<String> list) {
        prefs(context).edit().putString(name, new JSONArray(list).toString()).apply();
    }
}
