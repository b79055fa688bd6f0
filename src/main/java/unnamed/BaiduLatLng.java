package unnamed;

import com.baidu.mapapi.model.LatLng;

/**
 * A CarInfo built from a Baidu LatLng.
 */
public final class BaiduLatLng extends CarInfo {
    public BaiduLatLng(final LatLng baiduLatLng) {
        // Copies both coordinates now. A null argument throws NullPointerException.
        super(baiduLatLng.latitude, baiduLatLng.longitude);
    }
}
