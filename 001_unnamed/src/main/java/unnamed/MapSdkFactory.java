package unnamed;

import android.content.Context;

import com.edog.ELibrary;

/**
 * Singleton that builds map, location, route, POI and distance objects. Each creator takes an int
 * selecting the map SDK variant as its first argument.
 */
public final class MapSdkFactory {
    static {
        ELibrary.getLibrary().i1("MTY4");
    }

    private static MapSdkFactory instance;
    private static int sdkVersion;

    private MapSdkFactory() {}

    public final DistanceCalculator createDistanceCalculator(int sdkVersion) {
        return null;
    }

    public final LocationService createMapDelegate(int sdkVersion, Context context) {
        return null;
    }

    public final MapRouteController createRouteController(int sdkVersion, Context context) {
        return null;
    }

    public final MapViewDelegate createMapLifecycle(int sdkVersion, Context context) {
        return null;
    }

    public final MapViewDelegate createMapLifecycleAtCenter(int sdkVersion, Context context, CarInfo carInfo, float zoomLevel) {
        return null;
    }

    public final PoiItem2 createPoiItem(int sdkVersion, String poiId, double latitude, double longitude, String title, String snippet) {
        return null;
    }

    public final PoiSearch2 createPoiSearch(int sdkVersion, Context context, int queryType, String lowerBoundSearch, String searchBound, String query, double lat, double lng, int radius, boolean ignoreDistance, int pageNum, int pageSize) {
        return null;
    }

    public static MapSdkFactory getInstance() {
        return null;
    }

    /**
     * Unlike the other creators, this one takes mapType plus one RouteStep to draw between start
     * and end.
     */
    public final RouteOverlay createRouteOverlay(int mapType, Context context, MapController mapController, RouteStep routeStep, CarInfo start, CarInfo end) {
        return null;
    }
}
