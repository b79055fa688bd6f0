/*
 * Holds a latitude/longitude pair as a MapLatLonPoint, keeping the boxed Doubles for the getters
 * plus a Baidu LatLng built from them.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;

public final class LatLngWrapper implements MapLatLonPoint {
    private LatLng latLng;
    Double latitude;
    Double longitude;

    public LatLngWrapper(final Double latitude, final Double longitude) {
        super();
        // Unboxes both values, so a null Double throws NullPointerException here.
        this.latLng = new LatLng(latitude, longitude);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }
}
