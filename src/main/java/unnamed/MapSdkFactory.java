/*
 * Creates map objects for either the Baidu or the AMap variant behind shared interfaces: distance
 * calculators, location services, route controllers and overlays, map views, POI items and POI
 * searches. Each factory method passes its version argument to isBaidu, which picks the variant
 * and records it in the static sdkVersion, then constructs the matching implementation.
 */
package unnamed;

import android.content.Context;

import com.lorvalix.base.mapic.amap.AMapViewWrapper;
import com.lorvalix.base.mapic.baidu.BdMapViewWrapper;

import com.edog.ELibrary;

public final class MapSdkFactory {
    static {
        ELibrary.getLibrary().i1("MTY4");
    }

    private static MapSdkFactory instance;
    /**
     * Overwritten by every factory call through isBaidu, so it holds the variant number of the
     * latest call.
     */
    private static int sdkVersion;

    private MapSdkFactory() {}

    public final DistanceCalculator createDistanceCalculator(int sdkVersion) {
        return isBaidu(sdkVersion) ? new BaiduDistanceCalculator() : new AmapDistanceCalculator();
    }

    public final LocationService createMapDelegate(int sdkVersion, Context context) {
        LocationService service = isBaidu(sdkVersion) ? new BaiduLocationService() : new AmapLocationService();
        // The service is initialized with the context before it is returned.
        service.init(context);
        return service;
    }

    public final MapRouteController createRouteController(int sdkVersion, Context context) {
        // Baidu route planning is built without the context; the AMap route search wrapper takes
        // it.
        return isBaidu(sdkVersion) ? new RoutePlanController() : new RouteSearchWrapper(context);
    }

    public final MapViewDelegate createMapLifecycle(int sdkVersion, Context context) {
        return isBaidu(sdkVersion) ? new BdMapViewWrapper(context) : new AMapViewWrapper(context);
    }

    public final MapViewDelegate createMapLifecycleAtCenter(int sdkVersion, Context context, CarInfo carInfo, float zoomLevel) {
        if (isBaidu(sdkVersion)) {
            // The map opens centred on carInfo's latitude and longitude at zoomLevel, so carInfo
            // must not be null.
            return new BdMapViewWrapper(context, carInfo.latitude, carInfo.longitude, zoomLevel);
        }
        return new AMapViewWrapper(context, carInfo.latitude, carInfo.longitude, zoomLevel);
    }

    public final MapPoiItem createPoiItem(int sdkVersion, String poiId, double latitude, double longitude, String title, String snippet) {
        if (isBaidu(sdkVersion)) {
            return new PoiInfoWrapper(poiId, new LatLngWrapper(latitude, longitude), title, snippet);
        }
        return new PoiItemWrapper(poiId, new LatLonPointWrapper(latitude, longitude), title, snippet);
    }

    public final MapPoiSearch createPoiSearch(int sdkVersion, Context context, int queryType, String lowerBoundSearch, String searchBound, String query, double lat, double lng, int radius, boolean ignoreDistance, int pageNum, int pageSize) {
        // The strings are the keyword, the type and the city, in that order.
        if (isBaidu(sdkVersion)) {
            // The Baidu search takes no context, searchBound, radius or ignoreDistance; only the
            // AMap search uses them.
            return new PoiSearchHelper(queryType, lowerBoundSearch, query, lat, lng, pageNum, pageSize);
        }
        return new PoiSearchWrapper(context, queryType, lowerBoundSearch, searchBound, query, lat, lng, radius, ignoreDistance, pageNum, pageSize);
    }

    public static MapSdkFactory getInstance() {
        if (instance == null) {
            synchronized (MapSdkFactory.class) {
                if (instance == null) {
                    instance = new MapSdkFactory();
                }
            }
        }
        return instance;
    }

    public final RouteOverlay createRouteOverlay(int mapType, Context context, MapController mapController, RouteStep routeStep, CarInfo start, CarInfo end) {
        if (isBaidu(mapType)) {
            // With the Baidu variant, mapController must be a BaiduMapController, or the cast
            // throws ClassCastException.
            return new BaiduDrivingRouteOverlay(((BaiduMapController) mapController).baiduMap, routeStep);
        }
        return new RouteOverlayAdapter(context, mapController, routeStep, start, end);
    }

    /**
     * The variant asked for: 1 AMap, 2 Baidu; any other value (callers pass 0) takes the map mode
     * in use (CityContext.responseType), which is kept as the last selected.
     */
    private static boolean isBaidu(int requested) {
        // Example: isBaidu(0) with responseType 2 sets sdkVersion to 2 and returns true;
        // isBaidu(1) returns false whatever responseType holds.
        sdkVersion = requested == 1 || requested == 2 ? requested : CityContext.getInstance().responseType;
        return sdkVersion == 2;
    }
}
