package unnamed;

import com.baidu.mapapi.model.LatLng;

/**
 * A LatLng2 built from a Baidu LatLng.
 */
public final class BaiduLatLng extends LatLng2 {
    public BaiduLatLng(final LatLng baiduLatLng) {
        // Copies both coordinates now. A null argument throws NullPointerException.
        super(baiduLatLng.latitude, baiduLatLng.longitude);
    }
}
