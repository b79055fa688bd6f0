package unnamed;

import android.content.Context;

/**
 * The POI types the address searches ask for, as stored under key_poi_types ("" when none).
 */
public final class PoiTypeHelper {
    private static final PoiTypeHelper instance = new PoiTypeHelper();

    private PoiTypeHelper() {
    }

    public static PoiTypeHelper getInstance() {
        return instance;
    }

    public static String getPoiTypes(Context context) {
        return PrefsUtils.getString("key_poi_types", "");
    }
}
