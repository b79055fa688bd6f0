/*
 * Forwards Baidu's map-loaded event to the app's MapLoadedCallback with no arguments;
 * BaiduMapController builds one whenever a non-null callback is set.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.edog.ELibrary;

final class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
    static {
        ELibrary.getLibrary().i1("MTUw");
    }
    final BaiduMapController controller;
    final MapController.MapLoadedCallback listener;

    MapLoadedListener(final BaiduMapController controller, final MapController.MapLoadedCallback listener) {
        super();
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onMapLoaded() {
        listener.onMapLoaded();
    }
}
