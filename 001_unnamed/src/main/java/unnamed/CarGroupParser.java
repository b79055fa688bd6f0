package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CarGroupParser implements BackgroundTaskQueue.Task {
    final CarGroupProvider provider;
    final JSONArray json;

    CarGroupParser(CarGroupProvider provider, JSONArray json) {
        this.provider = provider;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            LogUtils.logDebug("carGroupArray: " + this.json.toString());
            this.provider.carGroups = new Banner[this.json.length()];
            for (int j = 0; j < this.provider.carGroups.length; j++) {
                Banner carGroup = new Banner();
                JSONObject jSONObject = this.json.getJSONObject(j);
                if (jSONObject != null) {
                    carGroup.id = jSONObject.optInt("id");
                    carGroup.imageUrl = jSONObject.optString("imageUrl");
                    carGroup.name = jSONObject.optString("name");
                    carGroup.desc = jSONObject.optString("desc");
                }
                this.provider.carGroups[j] = carGroup;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
