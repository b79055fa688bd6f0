/*
 * Keeps the car group table (named "carGroup") as Banner objects for getBanners. onParser records
 * the table's carGroupTs and queues CarGroupParser to build the array. load sends the kept
 * timestamp, or "0" when none is kept, through fillRequest.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseCarGroupRequest;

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
        JSONArray groups = parseGroups(jSONObject);
        // A null object, or a reply with no array under "carGroup", leaves the banners as they
        // were.
        if (groups != null) {
            BackgroundTaskQueue.getInstance().enqueue(new CarGroupParser(this, groups));
        }
    }

    @Override
    public final void reset() {
        this.carGroups = null;
        this.groupCacheKey = "";
        // Clearing loaded lets fillRequest send again, and the emptied key makes the next load ask
        // with "0".
        this.loaded = false;
    }

    @Override
    public final String getName() {
        return "carGroup";
    }

    private JSONArray parseGroups(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // When the answer lacks carGroupTs, the kept timestamp stays.
        this.groupCacheKey = jSONObject.optString("carGroupTs", this.groupCacheKey);
        return jSONObject.optJSONArray(getName());
    }

    @Override
    public final String getTimestamp() {
        return this.groupCacheKey;
    }

    @Override
    public final Banner[] getBanners() {
        return this.carGroups;
    }

    @Override
    public final void load() {
        BaseCarGroupRequest request = new BaseCarGroupRequest();
        request.setCarGroupTs(TextUtils.isEmpty(this.groupCacheKey) ? "0" : this.groupCacheKey);
        fillRequest(request);
    }
}
