package unnamed;

import com.edog.ELibrary;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * City provider. It keeps an array, a full list and a hot list of cities.
 */
public final class CityListLoader extends BaseDataManager implements CityListProvider {
    private String cacheKey;
    /**
     * The array starts null, while both lists are created empty in the constructor.
     */
    City[] cities;
    List<City> cityList;
    List<City> hotCityList;

    static {
        // Runs once when the class first loads.
        ELibrary.getLibrary().i1("NDU=");
    }

    private JSONArray extractCityArray(JSONObject jSONObject) {
        return null;
    }

    private void updateHotCities() {
    }

    @Override
    public final City[] getCityArray() {
        return null;
    }

    @Override
    public final City getCity(int i) {
        return null;
    }

    @Override
    public final List<City> getCitiesByGroup(int i) {
        return null;
    }

    @Override
    public final List<City> getAllCities() {
        return null;
    }

    @Override
    public final List<City> getHotCities() {
        return null;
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

    public CityListLoader() {
        this.cacheKey = "";
        // Both lists start empty, not null, so callers can iterate them before anything is loaded.
        this.cityList = new LinkedList();
        this.hotCityList = new LinkedList();
    }
}
