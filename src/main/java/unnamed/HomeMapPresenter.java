/*
 * Looks up the address of the home map's centre and passes each answer, stamped with its request's
 * start time, to overridable hooks. updateCity records the point and calls applyCity. applyCity
 * sets lastRequestTime and sends a reverse-geocode request through SZZCMapLBSService with a
 * TimedDataCallback. HomeReceiver calls refresh to repeat the lookup for lastPoint. The nested
 * callback classes carry a start time and route success and error to hooks that do nothing here.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

import java.util.List;

public class HomeMapPresenter<V extends MvpView> extends BasePresenter<V> {
    /**
     * Start time of the latest applyCity; it starts at 0, which updateCity reads as no request
     * yet.
     */
    public long lastRequestTime = 0;
    /**
     * Application instance, used by the constructor as the context for reading the stored city id.
     */
    public PilotApp app = PilotApp.getInstance();
    public BroadcastReceiver receiver = new HomeReceiver(this);

    public HomeMapPresenter(Context context) {
        super(context);
        UserCityStore.getInstance();
        String storedCityId = UserCityStore.getCityId(app);
        // A null or empty stored id keeps the default empty cityId.
        if (!TextUtils.isEmpty(storedCityId)) {
            cityId = storedCityId;
        }
    }

    /**
     * Looks up the address at the last point again, for example after a login or logout.
     */
    public final void refresh() {
        // Before any updateCity there is no point, so refresh does nothing.
        if (lastPoint != null) {
            applyCity(lastPoint);
        }
    }

    /**
     * Reverse-geocodes the point. Only the answer to the latest request is applied:
     * onOrderLoaded compares its start time with lastRequestTime.
     */
    protected final void applyCity(CarInfo carInfo) {
        long time = System.currentTimeMillis();
        // Example: requests at 1000 and 1500 ms leave lastRequestTime at 1500, while the first
        // request's callback still carries 1000.
        lastRequestTime = time;
        // The service is fetched on the first lookup and then kept.
        if (mapLbsService == null) {
            mapLbsService = SZZCMapLBSService.getInstance();
        }
        mapLbsService.regeocode(carInfo, 0, new TimedDataCallback(carInfo, time, false));
    }

    /**
     * Reports how long a lookup took under the event name; a failure carries its error code.
     */
    public final void saveSetting(String timeCost, boolean success, String errorCode, String eventName) {
        // Example: timeCost "120", success false and code "5" send "time=120 success=false
        // code=5".
        ServiceLocator.getWalletService().reportEvent(mContext, eventName, "time=" + timeCost + " success=" + success + " code=" + errorCode);
    }

    /**
     * The map centre moved to the point: its address is looked up, unless it is the point already
     * asked for (lastRequestTime set to 0 drops that guard).
     */
    public final void updateCity(CarInfo carInfo, String showCityName) {
        // A null point changes nothing, not even cityName.
        if (carInfo == null) {
            return;
        }
        if (showCityName != null) {
            cityName = showCityName;
        }
        // Coordinates are compared exactly, so any move, however small, sends a new lookup. While
        // lastRequestTime is 0, even the same point goes through.
        if (lastRequestTime != 0 && lastPoint != null && lastPoint.latitude == carInfo.latitude
                && lastPoint.longitude == carInfo.longitude) {
            return;
        }
        // lastPoint is set before the request, so refresh repeats this point even if its answer
        // has not arrived.
        lastPoint = carInfo;
        applyCity(carInfo);
    }
    /**
     * The answer hooks below are empty here, for subclasses to override.
     */
    public void onDataReady(CarInfo cityInfo, boolean fromGps, List<MapPoiItem> nearbyPoiList,
                            List<SubPoiInfo> addressList, int useGpsFlag, long loadStartTime) {}
    public void onOrderLoaded(MapPoiItem nearestOrder, List<SubPoiInfo> orderList, int loadStatus,
                              long loadStartTime, CarInfo cityInfo, boolean showNearbyPoi) {}
    public void onLoadError(VolleyError error, long loadStartTime) {}
    public void onListLoaded(List<MapPoiItem> nearbyPoiList, int loadStatus, long loadStartTime) {}
    public void onRetryError(VolleyError error, long loadStartTime) {}
    /**
     * Null until updateCity gets a non-null name.
     */
    public final String getCityName() {
        return cityName;
    }
    public final void showPrompt(String message, int showLoading, int useGps, String city) {}
    public void onRequestFailed(VolleyError error, long loadStartTime) {}

    /**
     * Set by applyCity on first use.
     */
    protected SZZCMapLBSService mapLbsService;
    private boolean firstLoad = true;
    private String cityId = "";
    /** The point last looked up, and the city name shown for it. */
    private CarInfo lastPoint;
    private String cityName;

    /**
     * Answer to applyCity's reverse-geocode: success goes to onOrderLoaded and errors to
     * onLoadError, both with the request's start time.
     */
    final class TimedDataCallback implements LbsCallbacks.PoiSingleCallback {
        private CarInfo cityInfo;
        private long time;
        private boolean showNearbyPoi;

        static {
            ELibrary.getLibrary().i1("OTcx");
        }

        public TimedDataCallback(CarInfo cityInfo, long time, boolean showNearbyPoi) {
            this.cityInfo = cityInfo;
            this.time = time;
            this.showNearbyPoi = showNearbyPoi;
        }

        @Override
        public final void onSuccess(MapPoiItem nearestOrder, List<SubPoiInfo> addressList, int loadStatus) {
            onOrderLoaded(nearestOrder, addressList, loadStatus, time, cityInfo, showNearbyPoi);
        }

        @Override
        public final void onError(VolleyError error) {
            onLoadError(error, time);
        }
    }

    /**
     * fromGps is set true in every instance; success goes to onDataReady and errors to
     * onRetryError.
     */
    final class TimedCallback implements LbsCallbacks.PoiListCallback {
        private long time;
        private CarInfo cityInfo;
        private boolean fromGps;

        static {
            ELibrary.getLibrary().i1("OTcw");
        }

        public TimedCallback(CarInfo cityInfo, long time) {
            this.time = time;
            this.cityInfo = cityInfo;
            fromGps = true;
        }

        @Override
        public final void onSuccess(List<MapPoiItem> poiItemList2, List<SubPoiInfo> nearbyPoiList2, int loadStatus) {
            onDataReady(cityInfo, fromGps, poiItemList2, nearbyPoiList2, loadStatus, time);
        }

        @Override
        public final void onError(VolleyError error) {
            onRetryError(error, time);
        }
    }

    /**
     * Results go to onListLoaded and errors to onRequestFailed, each with the start time.
     */
    final class TimedListCallback implements LbsCallbacks.PoiCallback {
        private long time;

        static {
            ELibrary.getLibrary().i1("OTY5");
        }

        public TimedListCallback(long time) {
            this.time = time;
        }

        @Override
        public final void onResult(List<MapPoiItem> poiItemList2, int loadStatus) {
            onListLoaded(poiItemList2, loadStatus, time);
        }

        @Override
        public final void onError(VolleyError error) {
            onRequestFailed(error, time);
        }
    }

    static {
        ELibrary.getLibrary().i1("OTcy");
    }
}
