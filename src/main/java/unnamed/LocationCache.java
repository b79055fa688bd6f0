/*
 * Process-wide holder of location state as public mutable fields: the base city, city and
 * map-centre points, lat, lng and map zoom.
 */
package unnamed;

import com.lorvalix.base.mode.BaseCityInfo;

public final class LocationCache {
    public BaseCityInfo baseCity;
    public CarInfo cityInfo;
    public float lat;
    public float lng;
    public CarInfo mapCenter;
    public float mapZoom;
    private static LocationCache instance;

    public static LocationCache getInstance() {
        return instance;
    }

    private LocationCache() {
    }

    static {
        // Created when the class loads, so getInstance returns this object.
        instance = new LocationCache();
    }
}
