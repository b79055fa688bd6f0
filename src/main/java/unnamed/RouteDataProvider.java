/*
 * Keeps the driver label table as Route objects. onParser records driverLabelTs and queues
 * RouteParser, which fills routes. getRoutes filters that array by type on each call. load asks
 * for the table with the kept timestamp, or "0" when none is kept. reset empties both, so the next
 * load fetches the whole table.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseDriverLabelRequest;

import java.util.ArrayList;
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
        this.routes = null;
        this.cacheTag = "";
        this.loaded = false;
    }

    /**
     * The driver label table: RouteParser reads its rows (id, type, name, showPosition).
     */
    @Override
    public final String getName() {
        return "driverLabel";
    }

    @Override
    public final void load() {
        BaseDriverLabelRequest request = new BaseDriverLabelRequest();
        request.setDriverLabelTs(TextUtils.isEmpty(this.cacheTag) ? "0" : this.cacheTag);
        fillRequest(request);
    }

    @Override
    public final String getTimestamp() {
        return this.cacheTag;
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
        JSONArray rows = parseRoutes(jSONObject);
        if (rows != null) {
            BackgroundTaskQueue.getInstance().enqueue(new RouteParser(this, rows));
        }
    }

    private JSONArray parseRoutes(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // A reply without driverLabelTs keeps the old timestamp, and one without the table queues
        // nothing.
        this.cacheTag = jSONObject.optString("driverLabelTs", this.cacheTag);
        return jSONObject.optJSONArray(getName());
    }

    /**
     * The labels of the type; null while nothing is kept.
     */
    @Override
    public final List<Route> getRoutes(int i) {
        Route[] all = this.routes;
        if (all == null) {
            return null;
        }
        // A new list is built on each call. With labels of types 1, 2 and 1, getRoutes(1) gives
        // the first and third. An unknown type gives an empty list, unlike the null returned while
        // nothing is kept.
        List<Route> list = new ArrayList<Route>();
        for (Route route : all) {
            if (route != null && route.type == i) {
                list.add(route);
            }
        }
        return list;
    }
}
