package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.edog.ELibrary;

/**
 * Forwards AMap info-window clicks to a MapEventListener, keeping the wrapper it belongs to.
 */
final class InfoWindowClickAdapter implements AMap.OnInfoWindowClickListener {

    final AMapWrapper mapWrapper;
    final MapController.MapEventListener listener;
    static {
        ELibrary.getLibrary().i1("MTI3");
    }

    InfoWindowClickAdapter(AMapWrapper mapWrapper, MapController.MapEventListener listener) {
        this.mapWrapper = mapWrapper;
        this.listener = listener;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // MapEventListener declares no methods, so the click has nowhere to go: it only closes the
        // window.
        marker.hideInfoWindow();
    }
}
