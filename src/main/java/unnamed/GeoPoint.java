/*
 * A CarInfo point built from a latitude and longitude pair or copied from an AMap LatLng.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;

/**
 * 坐标点，可由高德 LatLng 构造
 */
public final class GeoPoint extends CarInfo {

    public GeoPoint(double lat, double lng) {
        super(lat, lng);
    }

    public GeoPoint(LatLng latLng) {
        super(latLng.latitude, latLng.longitude);
    }
}
