/*
 * Forwards each Baidu map touch's MotionEvent unchanged to the app's MapTouchCallback;
 * BaiduMapController installs one whenever a non-null callback is set.
 */
package unnamed;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.edog.ELibrary;

final class MapTouchListener implements BaiduMap.OnMapTouchListener {
    static {
        ELibrary.getLibrary().i1("MTUx");
    }
    final BaiduMapController controller;
    final MapController.MapTouchCallback listener;

    MapTouchListener(final BaiduMapController controller, final MapController.MapTouchCallback listener) {
        super();
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onTouch(final MotionEvent motionEvent) {
        listener.onTouch(motionEvent);
    }
}
