/*
 * Keeps the airport table of the base data. onParser takes the "airport" array and the "airportTs"
 * timestamp from an answer, then queues a CityGroupParseTask, which later replaces cityGroups.
 * Lookups scan that array; getCities maps each group's city id through the list bound with
 * bindCityList. load builds the airport request with the kept timestamp, or "0" when none is kept.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseAirportsRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Group provider. CityGroupParseTask fills its package-private cityGroups array.
 */
public final class CityGroupLoader extends BaseDataManager implements CityGroupProvider {
    /**
     * Timestamp of the last airport table; empty means none, and load then sends "0".
     */
    private String cacheKey;
    CityGroup[] cityGroups;
    private CityListProvider cityList;

    static {
        ELibrary.getLibrary().i1("NDQ=");
    }

    /**
     * The airports (stations) of the city; null when the table has none for it.
     */
    @Override
    public final CityGroup getCityGroup(int i) {
        // Read once into a local, so the scan uses one array even if a parse task swaps the field
        // meanwhile.
        CityGroup[] groups = this.cityGroups;
        if (groups != null) {
            for (CityGroup group : groups) {
                if (group != null && group.cityId == i) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * The cities that have airports, as the bound city list knows them.
     */
    @Override
    public final List<City> getCities() {
        List<City> list = new ArrayList<City>();
        CityGroup[] groups = this.cityGroups;
        if (groups != null && this.cityList != null) {
            for (CityGroup group : groups) {
                // Groups whose city the bound list does not know are left out, as is everything
                // before bindCityList; the result is then an empty list, never null.
                City city = group == null ? null : this.cityList.getCity(group.cityId);
                if (city != null) {
                    list.add(city);
                }
            }
        }
        return list;
    }

    private JSONArray extractCityArray(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // Keeps the old timestamp when the answer has no airportTs.
        this.cacheKey = jSONObject.optString("airportTs", this.cacheKey);
        // Null when the answer has no "airport" array; updateCityGroups then queues nothing and
        // the old groups stay.
        return jSONObject.optJSONArray(getName());
    }

    private void updateCityGroups(JSONArray array) {
        if (array != null) {
            BackgroundTaskQueue.getInstance().enqueue(new CityGroupParseTask(this, array));
        }
    }

    @Override
    public final void bindCityList(CityListProvider cityListProvider) {
        this.cityList = cityListProvider;
    }

    @Override
    public final void reset() {
        // Drops groups and timestamp, so the next load asks with "0".
        this.cityGroups = null;
        this.cacheKey = "";
        this.loaded = false;
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
        updateCityGroups(extractCityArray(jSONObject));
    }

    @Override
    public final String getName() {
        return "airport";
    }

    @Override
    public final String getTimestamp() {
        return this.cacheKey;
    }

    @Override
    public final void load() {
        BaseAirportsRequest request = new BaseAirportsRequest();
        request.setAirportTs(TextUtils.isEmpty(this.cacheKey) ? "0" : this.cacheKey);
        fillRequest(request);
    }

    public CityGroupLoader() {
        this.cacheKey = "";
    }
}
