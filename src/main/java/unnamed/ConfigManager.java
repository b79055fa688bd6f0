package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Payment configs sent by the server (MessageHandler checks their signature). The accepted payload
 * is stored under "configs"; sortedConfigs holds its entries in "sort" order and is what the
 * payment views apply.
 */
final class ConfigManager {
    static Context context;
    static JSONArray sortedConfigs = new JSONArray();
    static JSONArray appliedConfigs = new JSONArray();
    static int initState;
    static String mode = "0";
    static String orValue = "";
    static boolean cancelled;

    private ConfigManager() {
    }

    /**
     * Reads the stored payload back into sortedConfigs; nothing changes when none is stored or it
     * cannot be read.
     */
    static void loadStoredConfigs() {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("pay_configs", Context.MODE_PRIVATE);
        String stored = prefs.getString("configs", null);
        if (stored == null) {
            return;
        }
        try {
            JSONObject entity = new JSONObject(stored);
            String configs = new String(Base64.decode(entity.getString("configs"), Base64.NO_WRAP));
            sortedConfigs = sortConfigs(new JSONArray(configs), "sort");
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable(e.getMessage(), e);
        }
    }

    /**
     * Makes configs the ones in use, in the given init state.
     */
    static void applyConfigs(Context context, JSONArray configs, int state) {
        if (context != null) {
            ConfigManager.context = context;
        }
        appliedConfigs = configs == null ? new JSONArray() : configs;
        initState = state;
    }

    /**
     * The array's objects ordered by their int under key (missing counts as 0).
     */
    static JSONArray sortConfigs(JSONArray configs, final String key) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < configs.length(); i++) {
            JSONObject item = configs.optJSONObject(i);
            if (item != null) {
                list.add(item);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(a.optInt(key), b.optInt(key));
            }
        });
        return new JSONArray(list);
    }
}
