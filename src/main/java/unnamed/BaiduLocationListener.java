/*
 * Receives each Baidu location fix, wraps it in a new BaiduLocation and hands it to the
 * MapTapListener's setOnTapListener; a null fix is still wrapped, so the callback then sees null
 * strings and 0 coordinates.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.edog.ELibrary;

final class BaiduLocationListener implements BDLocationListener {
    static {
        ELibrary.getLibrary().i1("MTQ1");
    }
    final BaiduLocationService service;
    final MapTapListener callback;

    BaiduLocationListener(final BaiduLocationService service, final MapTapListener callback) {
        super();
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onReceiveLocation(final BDLocation bdLocation) {
        callback.setOnTapListener(new BaiduLocation(bdLocation));
    }
}
