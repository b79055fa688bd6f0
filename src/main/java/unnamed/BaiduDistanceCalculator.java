package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Measures the distance in metres between two CarInfo points with Baidu's DistanceUtil, converting
 * each point to a Baidu LatLng first.
 */
public final class BaiduDistanceCalculator implements DistanceCalculator {
    @Override
    public final double calculateDistance(final CarInfo latLng1, final CarInfo latLng2) {
        return DistanceUtil.getDistance(new LatLng(latLng1.latitude, latLng1.longitude),
                new LatLng(latLng2.latitude, latLng2.longitude));
    }
}
