/*
 * Adapts Baidu's map status callbacks to MapController.MapStatusListener, wrapping each MapStatus
 * in a new BaiduMapStatus before forwarding start and finish events; BaiduMapController builds one
 * per registered listener.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.edog.ELibrary;

final class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
    static {
        ELibrary.getLibrary().i1("MTQ5");
    }
    final BaiduMapController controller;
    final MapController.MapStatusListener listener;

    MapStatusChangeListener(final BaiduMapController controller, final MapController.MapStatusListener listener) {
        super();
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onMapStatusChangeStart(final MapStatus mapStatus) {
        // A new wrapper is built per event, so snapshots from different events are separate
        // objects.
        listener.onStatusChangeStart(new BaiduMapStatus(mapStatus));
    }

    @Override
    public final void onMapStatusChangeFinish(final MapStatus mapStatus) {
        listener.onStatusChangeFinish(new BaiduMapStatus(mapStatus));
    }

    @Override
    public final void onMapStatusChange(final MapStatus mapStatus) {
        // MapStatusListener has no per-frame hook.
    }
}
