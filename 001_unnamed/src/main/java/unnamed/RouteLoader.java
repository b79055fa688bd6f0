package unnamed;

import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Route fee table of the base data ("rule"), by city id: each row {cityId, name, type, minFee,
 * maxFee}.
 */
public final class RouteLoader extends BaseDataManager implements RouteProvider {
    private final SparseArray<List<Route>> routes = new SparseArray<List<Route>>();

    @Override
    public final String getName() {
        return "rule";
    }

    @Override
    public final void onParser(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONArray rows = json.optJSONArray(getName());
        if (rows == null) {
            return;
        }
        routes.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) {
                continue;
            }
            Route route = new Route();
            route.name = row.optString("name");
            route.type = row.optInt("type");
            route.minFee = row.optInt("minFee");
            route.maxFee = row.optInt("maxFee");
            int cityId = row.optInt("cityId");
            List<Route> list = routes.get(cityId);
            if (list == null) {
                list = new ArrayList<Route>();
                routes.put(cityId, list);
            }
            list.add(route);
        }
    }

    @Override
    public final void reset() {
        routes.clear();
    }

    /**
     * Routes of the city; empty when it has none.
     */
    @Override
    public final List<Route> getRoutes(int cityId) {
        List<Route> list = routes.get(cityId);
        return list == null ? new ArrayList<Route>() : list;
    }
}
