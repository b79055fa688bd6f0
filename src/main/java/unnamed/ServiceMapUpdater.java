/*
 * Background task that replaces CityProvider's map with the given object's entries, one per key. A
 * value that is not an array is stored as null. cityGroups is left as it is.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONObject;

final class ServiceMapUpdater implements BackgroundTaskQueue.Task {
    final CityProvider provider;
    final JSONObject json;

    ServiceMapUpdater(CityProvider provider, JSONObject json) {
        this.provider = provider;
        this.json = json;
    }

    @Override
    public final void run() {
        Iterator keys = this.json.keys();
        this.provider.map.clear();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            this.provider.map.put(key, this.json.optJSONArray(key));
        }
    }
}
