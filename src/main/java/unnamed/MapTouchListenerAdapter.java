/*
 * Passes each raw AMap touch event on to a MapController.MapTouchCallback unchanged.
 */
package unnamed;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.edog.ELibrary;

final class MapTouchListenerAdapter implements AMap.OnMapTouchListener {
    static {
        ELibrary.getLibrary().i1("MTI2");
    }

    final AMapWrapper mapWrapper;
    final MapController.MapTouchCallback listener;

    MapTouchListenerAdapter(AMapWrapper mapWrapper, MapController.MapTouchCallback listener) {
        this.mapWrapper = mapWrapper;
        this.listener = listener;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // The same MotionEvent object is handed over, not a copy, so the callback sees exactly
        // what AMap delivered.
        listener.onTouch(motionEvent);
    }
}
