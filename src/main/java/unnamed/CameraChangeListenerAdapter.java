/*
 * Forwards AMap camera movement callbacks to a MapController.MapStatusListener. Each
 * CameraPosition is wrapped in a new CameraPositionAdapter, so the listener works with the app's
 * own position type instead of AMap's.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.edog.ELibrary;

final class CameraChangeListenerAdapter implements AMap.OnCameraChangeListener {
    static {
        ELibrary.getLibrary().i1("MTI0");
    }
    final AMapWrapper mapWrapper;
    final MapController.MapStatusListener listener;

    CameraChangeListenerAdapter(AMapWrapper mapWrapper, MapController.MapStatusListener listener) {
        this.mapWrapper = mapWrapper;
        this.listener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // MapStatusListener has no per-frame hook: a move starting is reported as its start.
        listener.onStatusChangeStart(new CameraPositionAdapter(cameraPosition));
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The final position AMap passes in is wrapped the same way, in its own fresh adapter.
        listener.onStatusChangeFinish(new CameraPositionAdapter(cameraPosition));
    }
}
