package unnamed;

import com.edog.ELibrary;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityProvider extends BaseDataManager implements TripCodeResolver {
    Map<String, JSONArray> map = new HashMap<>();
    private List<Integer> cityIds = new LinkedList<>();
    private String carGroupServiceTs = "";

    static {
        ELibrary.getLibrary().i1("NDY=");
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void reset() {
    }

    private JSONObject parseResponse(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final List<Integer> resolveCodes(String str, String str2) {
        return null;
    }

    @Override
    public final void load() {
    }
}
