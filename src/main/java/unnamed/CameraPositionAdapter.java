/*
 * Reads one camera-position snapshot for MapStatusProvider, with null-safe getters that give a
 * null centre and a zoom of 0 when there is no position.
 */
package unnamed;

import com.amap.api.maps.model.CameraPosition;
import com.edog.ELibrary;

/**
 * Exposes an AMap CameraPosition through MapStatusProvider.
 */
public final class CameraPositionAdapter implements MapStatusProvider {
    private CameraPosition cameraPosition;
    static {
        // Runs once when the class is first initialized.
        ELibrary.getLibrary().i1("MTE3");
    }

    public CameraPositionAdapter(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    @Override
    public CarInfo getCenter() {
        // The target LatLng is converted to CarInfo through GeoPoint; a missing target also yields
        // null.
        return cameraPosition != null && cameraPosition.target != null ? new GeoPoint(cameraPosition.target) : null;
    }

    @Override
    public float getZoom() {
        return cameraPosition != null ? cameraPosition.zoom : 0;
    }
}
