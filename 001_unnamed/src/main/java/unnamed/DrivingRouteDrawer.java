package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.edog.ELibrary;

import java.util.List;

/**
 * Draws one Baidu DrivingRouteLine using the option and overlay lists inherited from BaseOverlay.
 */
public final class DrivingRouteDrawer extends BaseOverlay {
    static {
        ELibrary.getLibrary().i1("MTYx");
    }
    /**
     * Null until DrivingRouteOverlay2 assigns it right after construction.
     */
    DrivingRouteLine routeLine = null;
    /**
     * Starts false on every new drawer.
     */
    boolean focus = false;

    public DrivingRouteDrawer(final BaiduMap baiduMap) {
        super(baiduMap);
    }


    public final List<OverlayOptions> getOverlayOptions() {
        return null;
    }

    public final void removeFromMap() {
    }

    @Override
    public final boolean onMarkerClick(final Marker marker) {
        return false;
    }

    @Override
    public final boolean onPolylineClick(final Polyline polyline) {
        return false;
    }
}
