/*
 * Base data provider whose overrides are all empty: getName returns null, load sends nothing, and
 * onParser and reset leave cacheTag untouched, so it never holds any data.
 */
package unnamed;

import com.edog.ELibrary;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TextConfig extends BaseDataManager implements BasicDataProvider {
    private String cacheTag = "";

    static {
        ELibrary.getLibrary().i1("NTI=");
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void load() {
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    @Override
    public final void reset() {
    }

    private JSONArray parseJson(JSONObject jSONObject) {
        return null;
    }
}
