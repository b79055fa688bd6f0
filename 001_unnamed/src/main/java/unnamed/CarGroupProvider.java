package unnamed;

import com.edog.ELibrary;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CarGroupProvider extends BaseDataManager implements BannerProvider {
    Banner[] carGroups;
    private String groupCacheKey = "";

    static {
        ELibrary.getLibrary().i1("NDc=");
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getName() {
        return null;
    }

    private JSONArray parseGroups(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final Banner[] getBanners() {
        return null;
    }

    @Override
    public final void load() {
    }
}
