/*
 * Base for parsers of base data tables: a loaded flag, empty defaults for the ResponseParser calls
 * and for request filling, and keptTable, which reads back a JSON table stored in the preferences.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParser implements ResponseParser {
    public boolean loaded;

    static {
        ELibrary.getLibrary().i1("MzY=");
    }

    public BaseParser() {
        this.loaded = false;
    }

    public static int compareVersion(String str, String str2) {
        return 0;
    }

    public static void logMessage(String str) {
    }

    public void fillRequest(HttpMapiRequest httpMapiRequest) {
    }

    @Override
    public void onParser(JSONObject jSONObject) {
    }

    @Override
    public void reset() {
    }

    /** The table kept in the preferences under key (from an earlier answer), or null. */
    protected static JSONObject keptTable(String key) {
        // A key never stored gives the empty default, so nothing is parsed and null comes back.
        String kept = PrefsUtils.getString(key, "");
        if (!TextUtils.isEmpty(kept)) {
            try {
                return new JSONObject(kept);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
