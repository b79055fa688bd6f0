/*
 * Exposes an AMap services LatLonPoint through the app's MapLatLonPoint interface; both getters
 * read from the wrapped point.
 */
package unnamed;

import com.amap.api.services.core.LatLonPoint;

public final class LatLonPointWrapper implements MapLatLonPoint {

    private LatLonPoint latLonPoint;
    private Double latitude;
    private Double longitude;

    public LatLonPointWrapper(Double latitude, Double longitude) {
        // Both values are unboxed into the new LatLonPoint, so a null latitude or longitude throws
        // here.
        latLonPoint = new LatLonPoint(latitude, longitude);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latLonPoint != null ? latLonPoint.getLatitude() : 0.0D;
    }

    @Override
    public double getLongitude() {
        return latLonPoint != null ? latLonPoint.getLongitude() : 0.0D;
    }
}
