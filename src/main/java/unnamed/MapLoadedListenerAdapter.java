/*
 * Relays AMap's map-loaded event, which carries no arguments, to a
 * MapController.MapLoadedCallback.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.edog.ELibrary;

final class MapLoadedListenerAdapter implements AMap.OnMapLoadedListener {
    static {
        ELibrary.getLibrary().i1("MTI1");
    }

    final AMapWrapper mapWrapper;
    final MapController.MapLoadedCallback listener;

    MapLoadedListenerAdapter(AMapWrapper mapWrapper, MapController.MapLoadedCallback listener) {
        this.mapWrapper = mapWrapper;
        this.listener = listener;
    }

    @Override
    public void onMapLoaded() {
        // A null callback given to the constructor makes this throw when the map loads.
        listener.onMapLoaded();
    }
}
