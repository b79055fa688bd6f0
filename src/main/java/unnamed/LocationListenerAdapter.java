/*
 * Turns each AMap location callback into a setOnTapListener call on the app's MapTapListener,
 * wrapping the fix in a LocationInfoWrapper.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.edog.ELibrary;

final class LocationListenerAdapter implements AMapLocationListener {
    static {
        ELibrary.getLibrary().i1("MTIw");
    }
    final AmapLocationService owner;
    final MapTapListener callback;

    LocationListenerAdapter(AmapLocationService owner, MapTapListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is still passed on; the wrapper then yields null and 0.0 values.
        callback.setOnTapListener(new LocationInfoWrapper(aMapLocation));
    }
}
