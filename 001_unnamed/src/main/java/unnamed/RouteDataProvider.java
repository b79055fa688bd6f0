package unnamed;

import com.edog.ELibrary;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RouteDataProvider extends BaseDataManager implements RouteProvider {
    Route[] routes;
    private String cacheTag = "";

    static {
        ELibrary.getLibrary().i1("NDk=");
    }

    @Override
    public final void reset() {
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

    private JSONArray parseRoutes(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final List<Route> getRoutes(int i) {
        return null;
    }
}
