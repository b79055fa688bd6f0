package unnamed;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/**
 * Measures the straight-line distance in metres between two CarInfo points with AMap's
 * calculateLineDistance, widening its float result to double.
 */
public final class AmapDistanceCalculator implements DistanceCalculator {
    @Override
    public final double calculateDistance(final CarInfo latLng1, final CarInfo latLng2) {
        return AMapUtils.calculateLineDistance(new LatLng(latLng1.latitude, latLng1.longitude),
                new LatLng(latLng2.latitude, latLng2.longitude));
    }
}
