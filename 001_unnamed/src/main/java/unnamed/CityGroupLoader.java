package unnamed;

import com.edog.ELibrary;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Group provider. CityGroupParseTask fills its package-private cityGroups2 array.
 */
public final class CityGroupLoader extends BaseDataManager implements CityGroupProvider {
    private String cacheKey;
    /**
     * Replaced as a whole by each CityGroupParseTask run whose array is not null.
     */
    CityGroup[] cityGroups2;
    private CityListProvider cityList;

    static {
        // Runs once when the class first loads.
        ELibrary.getLibrary().i1("NDQ=");
    }

    @Override
    public final CityGroup getCityGroup(int i) {
        return null;
    }

    @Override
    public final List<City> getCities() {
        return null;
    }

    private JSONArray extractCityArray(JSONObject jSONObject) {
        return null;
    }

    private void updateCityGroups() {
    }

    @Override
    public final void bindCityList(CityListProvider cityListProvider) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void load() {
    }

    public CityGroupLoader() {
        // cacheKey starts empty, not null.
        this.cacheKey = "";
    }
}
