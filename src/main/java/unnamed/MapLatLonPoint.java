package unnamed;

/**
 * Read-only latitude/longitude pair, as exposed by MapPoiItem.
 */
public interface MapLatLonPoint {
    double getLatitude();

    double getLongitude();
}
