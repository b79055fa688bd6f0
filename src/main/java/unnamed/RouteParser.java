/*
 * Background task that builds a Route for each row of the driver label array and replaces
 * RouteDataProvider's routes with the result. Each row's id goes into minFee and showPosition into
 * maxFee, alongside type and name. A row that is not an object yields a Route left as constructed.
 * A null array changes nothing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

final class RouteParser implements BackgroundTaskQueue.Task {
    final RouteDataProvider provider;
    final JSONArray json;

    RouteParser(RouteDataProvider provider, JSONArray json) {
        this.provider = provider;
        this.json = json;
    }

    @Override
    public final void run() {
        if (this.json != null) {
            Route[] routes = new Route[this.json.length()];
            int j = 0;
            while (j < routes.length) {
                if (routes[j] == null) {
                    routes[j] = new Route();
                }
                Route route = routes[j];
                JSONObject optJSONObject = this.json.optJSONObject(j);
                if (optJSONObject != null) {
                    route.minFee = optJSONObject.optInt("id");
                    route.type = optJSONObject.optInt("type");
                    route.name = optJSONObject.optString("name");
                    route.maxFee = optJSONObject.optInt("showPosition");
                }
                j++;
            }
            this.provider.routes = routes;
        }
    }
}
