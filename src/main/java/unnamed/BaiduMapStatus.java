/*
 * Reads a Baidu MapStatus snapshot for the MapStatusProvider interface, giving its target as a
 * BaiduLatLng and its zoom, or null and 0 when the status or target is missing.
 */
package unnamed;

import com.baidu.mapapi.map.MapStatus;
import com.edog.ELibrary;

public final class BaiduMapStatus implements MapStatusProvider {
    static {
        ELibrary.getLibrary().i1("MTQz");
    }
    MapStatus mapStatus;

    public BaiduMapStatus(final MapStatus status) {
        super();
        this.mapStatus = status;
    }

    @Override
    public final CarInfo getCenter() {
        return mapStatus != null && mapStatus.target != null ? new BaiduLatLng(mapStatus.target) : null;
    }

    @Override
    public final float getZoom() {
        return mapStatus != null ? mapStatus.zoom : 0;
    }
}
