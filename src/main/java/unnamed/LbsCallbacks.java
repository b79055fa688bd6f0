/*
 * Groups the callback interfaces of the location service lookups: a single POI, a POI list, POI
 * results by page, and a city name. Each one except CityNameCallback has an onError that takes the
 * request library's VolleyError.
 */
package unnamed;

import com.ixratia.minivolley.VolleyError;

import java.util.List;

public final class LbsCallbacks {

    public interface PoiSingleCallback {
        void onSuccess(MapPoiItem item, List<SubPoiInfo> alternatives, int type);
        void onError(VolleyError error);
    }

    public interface PoiListCallback {
        void onSuccess(List<MapPoiItem> items, List<SubPoiInfo> pois, int page);
        void onError(VolleyError error);
    }

    public interface PoiCallback {
        void onResult(List<MapPoiItem> items, int page);
        void onError(VolleyError error);
    }

    public interface CityNameCallback {
        void onCityName(String cityName);
    }
}
