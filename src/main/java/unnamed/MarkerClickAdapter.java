/*
 * Hands AMap marker clicks to the app's MarkerClickCallback, wrapping each Marker in a new
 * MarkerWrapper.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.edog.ELibrary;

final class MarkerClickAdapter implements AMap.OnMarkerClickListener {

    final AMapWrapper mapWrapper;
    final MapController.MarkerClickCallback listener;
    static {
        ELibrary.getLibrary().i1("MTI4");
    }

    MarkerClickAdapter(AMapWrapper mapWrapper, MapController.MarkerClickCallback listener) {
        this.mapWrapper = mapWrapper;
        this.listener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The callback's boolean goes back to AMap, where true tells AMap the click has been
        // handled.
        return listener.onClick(new MarkerWrapper(marker));
    }
}
