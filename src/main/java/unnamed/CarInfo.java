package unnamed;

/**
 * A point on the map: latitude and longitude in degrees. The map code, the screens and the SDK
 * wrappers pass it between each other; GeoPoint and BaiduLatLng extend it to build one from an SDK's
 * own point.
 */
public class CarInfo {
    public final double latitude;
    public final double longitude;

    public CarInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
