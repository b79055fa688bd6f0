/*
 * Keeps the face value table (named "faceValue") as RechargeOption objects for getRechargeOptions.
 * onParser records faceValueTs and queues MoneyOptionParser to build the array. load asks for the
 * table with the kept timestamp, or "0" when none is kept.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseFaceValueRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MoneyOptionProvider extends BaseDataManager implements RechargeOptionProvider {
    RechargeOption[] moneyOptions;
    private String cacheTag = "";

    static {
        ELibrary.getLibrary().i1("NTA=");
    }

    @Override
    public final void reset() {
        this.moneyOptions = null;
        this.cacheTag = "";
        // reset clears loaded so that fillRequest will send again. With the timestamp emptied, the
        // next load asks with "0".
        this.loaded = false;
    }

    @Override
    public final String getName() {
        return "faceValue";
    }

    @Override
    public final void load() {
        BaseFaceValueRequest request = new BaseFaceValueRequest();
        request.setFaceValueTs(TextUtils.isEmpty(this.cacheTag) ? "0" : this.cacheTag);
        fillRequest(request);
    }

    @Override
    public final String getTimestamp() {
        return this.cacheTag;
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
        JSONArray options = parseMoneyOptions(jSONObject);
        if (options != null) {
            BackgroundTaskQueue.getInstance().enqueue(new MoneyOptionParser(this, options));
        }
    }

    private JSONArray parseMoneyOptions(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // Without faceValueTs in the answer the kept timestamp stays, and without the array
        // nothing is queued.
        this.cacheTag = jSONObject.optString("faceValueTs", this.cacheTag);
        return jSONObject.optJSONArray(getName());
    }

    @Override
    public final RechargeOption[] getRechargeOptions() {
        return this.moneyOptions;
    }
}
