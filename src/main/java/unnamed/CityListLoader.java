/*
 * Keeps the city table of the base data. onParser takes the "city" array and the "cityTs"
 * timestamp from an answer and queues a CityLoadTask with that array, which may be null. getCity
 * scans the cities array by id; getCitiesByGroup maps the ids of one service group from the
 * inherited cityGroups through getCity. load sends the kept timestamp, or "0" when none is kept.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseCitysServiceRequest;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityListLoader extends BaseDataManager implements CityListProvider {
    /**
     * Timestamp of the last city table; empty means none, and load then sends "0".
     */
    private String cacheKey;
    City[] cities;
    /**
     * Both lists are made in the constructor and only cleared by reset in this class.
     */
    List<City> cityList;
    List<City> hotCityList;

    static {
        ELibrary.getLibrary().i1("NDU=");
    }

    private JSONArray extractCityArray(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // Keeps the old timestamp when the answer has no cityTs.
        this.cacheKey = jSONObject.optString("cityTs", this.cacheKey);
        return jSONObject.optJSONArray(getName());
    }

    /**
     * Rebuilds the lists on the background queue: from the new city table when there is one,
     * and in any case the service list from the groups of BaseDataManager.
     */
    private void updateHotCities(JSONArray cityArray) {
        // Queued even when cityArray is null, as when the answer has no "city" array.
        BackgroundTaskQueue.getInstance().enqueue(new CityLoadTask(this, cityArray));
    }

    @Override
    public final City[] getCityArray() {
        return this.cities;
    }

    @Override
    public final City getCity(int i) {
        // Read once into a local, so the scan uses one array throughout.
        City[] all = this.cities;
        if (all != null) {
            for (City city : all) {
                if (city != null && city.cityId == i) {
                    return city;
                }
            }
        }
        return null;
    }

    /**
     * The cities of one service group (the city pickers' "cityListType"); empty when the group is
     * unknown.
     */
    @Override
    public final List<City> getCitiesByGroup(int i) {
        List<City> list = new LinkedList<City>();
        // Ids listed twice or with no known city add nothing, and order follows the group's id
        // list; e.g. ids 5, 5, 9 with no city 9 give just city 5.
        List<Integer> ids = cityGroups.get(i);
        if (ids != null) {
            for (Integer id : ids) {
                City city = getCity(id.intValue());
                if (city != null && !list.contains(city)) {
                    list.add(city);
                }
            }
        }
        return list;
    }

    @Override
    public final List<City> getAllCities() {
        return this.cityList;
    }

    @Override
    public final List<City> getHotCities() {
        return this.hotCityList;
    }

    @Override
    public final void reset() {
        this.cities = null;
        // Cleared in place, so a list a caller got from getAllCities or getHotCities empties too.
        this.cityList.clear();
        this.hotCityList.clear();
        // With the timestamp empty, the next load asks with "0".
        this.cacheKey = "";
        this.loaded = false;
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
        updateHotCities(extractCityArray(jSONObject));
    }

    @Override
    public final String getName() {
        return "city";
    }

    @Override
    public final String getTimestamp() {
        return this.cacheKey;
    }

    @Override
    public final void load() {
        BaseCitysServiceRequest request = new BaseCitysServiceRequest();
        request.setCityTs(TextUtils.isEmpty(this.cacheKey) ? "0" : this.cacheKey);
        fillRequest(request);
    }

    public CityListLoader() {
        this.cacheKey = "";
        this.cityList = new LinkedList();
        this.hotCityList = new LinkedList();
    }
}
