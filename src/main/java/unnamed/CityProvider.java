/*
 * Keeps the car group service table (named "carGroupService"), which lists for each service type
 * the cities served and their car groups. onParser records carGroupServiceTs and queues a task
 * that fills map and the shared cityGroups, then asks CityManager's cityList to rebuild.
 * resolveCodes answers later lookups from map. load asks for the table with the kept timestamp, or
 * "0".
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseCarGroupServiceRequest;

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

    /**
     * The table holds, per service type (the city pickers' "cityListType"), the cities served and
     * their car groups: {"250": [{"cityId": 1, "carGroupIds": [2, 3]}, ...], ...}. It becomes the
     * service groups of BaseDataManager, and the city list is rebuilt from them.
     */
    @Override
    public final void onParser(JSONObject jSONObject) {
        // A null object, or a reply without the table, returns before anything is queued, so the
        // kept map stays.
        final JSONObject services = parseResponse(jSONObject);
        if (services == null) {
            return;
        }
        BackgroundTaskQueue.getInstance().enqueue(new BackgroundTaskQueue.Task() {
            @Override
            public void run() {
                // Both maps are cleared inside the task, so a type missing from the new table is
                // dropped rather than kept from an earlier load.
                map.clear();
                cityGroups.clear();
                for (java.util.Iterator<String> keys = services.keys(); keys.hasNext(); ) {
                    String type = keys.next();
                    JSONArray rows = services.optJSONArray(type);
                    // A type whose value is not an array is left out of both maps.
                    if (rows == null) {
                        continue;
                    }
                    map.put(type, rows);
                    List<Integer> ids = new LinkedList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.optJSONObject(i);
                        if (row != null) {
                            // optInt gives 0 for a row without cityId, so such a row adds id 0.
                            ids.add(row.optInt("cityId"));
                        }
                    }
                    try {
                        // A key that is not an integer, such as "abc", throws here. It stays in
                        // map for resolveCodes but gets no entry in cityGroups.
                        cityGroups.put(Integer.valueOf(type), ids);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // This runs after all groups are stored, so the city list rebuild sees the new
                // ones.
                CityManager.CityManagerHolder.getInstance().cityList.onParser(null);
            }
        });
    }

    @Override
    public final String getName() {
        return "carGroupService";
    }

    @Override
    public final void reset() {
        map.clear();
        cityGroups.clear();
        carGroupServiceTs = "";
        loaded = false;
    }

    private JSONObject parseResponse(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // The kept timestamp stays when the answer lacks carGroupServiceTs.
        carGroupServiceTs = jSONObject.optString("carGroupServiceTs", carGroupServiceTs);
        return jSONObject.optJSONObject(getName());
    }

    /**
     * The car groups that the service type str offers in the city str2; empty when none.
     */
    @Override
    public final List<Integer> resolveCodes(String str, String str2) {
        List<Integer> codes = new LinkedList<>();
        JSONArray rows = map.get(str);
        if (rows != null) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                JSONArray groups = row == null ? null : row.optJSONArray("carGroupIds");
                // The city is compared as text: cityId 1 matches str2 "1" but not "01". Each
                // matching row adds its ids, so with {"250":[{"cityId":1,"carGroupIds":[2,3]}]}
                // the call ("250","1") gives [2, 3], and a city listed twice yields both rows'
                // groups.
                if (groups != null && String.valueOf(row.optInt("cityId")).equals(str2)) {
                    for (int j = 0; j < groups.length(); j++) {
                        codes.add(groups.optInt(j));
                    }
                }
            }
        }
        return codes;
    }

    @Override
    public final String getTimestamp() {
        return carGroupServiceTs;
    }

    @Override
    public final void load() {
        BaseCarGroupServiceRequest request = new BaseCarGroupServiceRequest();
        request.setCarGroupServiceTs(TextUtils.isEmpty(carGroupServiceTs) ? "0" : carGroupServiceTs);
        fillRequest(request);
    }
}
