/*
 * Background task that turns the car group JSON array into Banner objects and stores them on
 * CarGroupProvider, which queues it from onParser. Each row gives id, imageUrl, name and desc, and
 * a missing field takes optInt's 0 or optString's empty string.
 */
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
            Banner[] carGroups = new Banner[this.json.length()];
            for (int j = 0; j < carGroups.length; j++) {
                Banner carGroup = new Banner();
                // getJSONObject throws JSONException when a row is not an object. The catch then
                // drops the whole array, and the provider keeps its previous banners.
                JSONObject jSONObject = this.json.getJSONObject(j);
                if (jSONObject != null) {
                    carGroup.id = jSONObject.optInt("id");
                    carGroup.imageUrl = jSONObject.optString("imageUrl");
                    carGroup.name = jSONObject.optString("name");
                    carGroup.desc = jSONObject.optString("desc");
                }
                carGroups[j] = carGroup;
            }
            // The provider's array is replaced only after every row is built.
            this.provider.carGroups = carGroups;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
