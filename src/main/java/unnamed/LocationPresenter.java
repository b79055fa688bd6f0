package unnamed;

import android.content.Context;

public final class LocationPresenter<V extends EmptyView> extends BasePresenter<V> {
    public boolean isLocationChanged;
    public MapMarker locationService;
    public LocationFilter locationFilter = new LocationFilter();

    /**
     * Exact double comparison. A null argument throws NullPointerException.
     */
    public static boolean isSameLocation(CarInfo location, CarInfo other) {
        return location.latitude == other.latitude
                && location.longitude == other.longitude;
    }

    public static boolean isMovedFar(CarInfo previous, CarInfo current) {
        // A missing previous point always counts as moved far. Otherwise the distance must exceed
        // 200.0.
        if (previous == null) {
            return true;
        } else if (previous != null) {
            return MapSdkFactory.getInstance().createDistanceCalculator(0).calculateDistance(previous, current) > 200.0;
        }
        return false;
    }

    /**
     * E.g. time 400000 and lastTime 50000 give a gap of 350000 > 300000, so expired. A time of 0
     * or less never expires.
     */
    public static boolean isTimeExpired(long time, long lastTime) {
        return Math.abs(time - lastTime) > 300000L && time > 0;
    }

    public boolean isPaused;
    public boolean isMapReady;

    /**
     * Static, so it is shared by every LocationPresenter instance.
     */
    public static long lastRequestTime = 0;
    public boolean hasLocated;
    public CarInfo lastLocation;
    public boolean isRefreshing;
    /** The pause before this resume lasted long enough for the map to recentre on the next fix. */
    public boolean resumeTimeout;
    /** The user dragged the map since the last resume; the next fix then leaves it where it is. */
    public boolean userMovedMap;
    /** The next camera move is handled even if it ends on the same centre. */
    public boolean forceRefresh;

    public LocationPresenter(Context context) {
        super(context);
    }
}
