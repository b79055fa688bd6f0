package unnamed;

import com.ixratia.minivolley.VolleyError;

import java.util.List;

/**
 * Callback contracts for LBS lookups. Single and list callbacks report through onSuccess or
 * onError; CityNameCallback has no error path.
 */
public final class LbsCallbacks {

    public interface PoiSingleCallback {
        void onSuccess(PoiItem2 item, List<PoiInfo2> alternatives, int type);
        void onError(VolleyError error);
    }

    public interface PoiListCallback {
        void onSuccess(List<PoiItem2> items, List<PoiInfo2> pois, int page);
        void onError(VolleyError error);
    }

    public interface PoiCallback {
        void onResult(List<PoiItem2> items, int page);
        void onError(VolleyError error);
    }

    public interface CityNameCallback {
        void onCityName(String cityName);
    }
}
