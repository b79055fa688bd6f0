package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiRequest;

import org.json.JSONObject;

/**
 * Default parser where every hook does nothing. Subclasses override the ones they need.
 */
public class BaseParser implements ResponseParser {
    public boolean loaded;

    static {
        // Runs once when the class first loads.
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
}
