/*
 * Turns a Baidu marker click into a MarkerClickCallback.onClick call, wrapping the clicked Marker
 * and returning the callback's answer to the map.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.edog.ELibrary;

final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    static {
        ELibrary.getLibrary().i1("MTUz");
    }
    final BaiduMapController controller;
    final MapController.MarkerClickCallback listener;

    MarkerClickListener(final BaiduMapController controller, final MapController.MarkerClickCallback listener) {
        super();
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {
        // A fresh wrapper is built per click from the controller's current map, so it never is the
        // same object as a handle returned earlier.
        return listener.onClick(new BaiduMarker(marker, controller.baiduMap));
    }
}
