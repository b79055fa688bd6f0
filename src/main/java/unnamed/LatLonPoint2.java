package unnamed;

/**
 * Read-only latitude/longitude pair, as exposed by PoiItem2.
 */
public interface LatLonPoint2 {
    double getLatitude();

    double getLongitude();
}
