/*
 * Shows a driving route through the app's RouteOverlay interface by building a
 * DrivingRouteOverlayImpl from app-side types; each method then forwards to that overlay.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.edog.ELibrary;

public final class RouteOverlayAdapter implements RouteOverlay {
    private DrivingRouteOverlayImpl overlay;
    static {
        ELibrary.getLibrary().i1("MTMz");
    }

    public RouteOverlayAdapter(Context context, MapController mapController, RouteStep path, CarInfo fromLocation, CarInfo toLocation) {
        // CarInfo coordinates are copied into AMap LatLonPoints for the route's start and end.
        LatLonPoint start = new LatLonPoint(fromLocation.latitude, fromLocation.longitude);
        LatLonPoint end = new LatLonPoint(toLocation.latitude, toLocation.longitude);
        // The casts require AMap-backed arguments: path must be a DrivePathWrapper and
        // mapController an AMapWrapper, or the constructor throws ClassCastException.
        DrivePathWrapper drivePathWrapper = (DrivePathWrapper) path;
        DrivePath drivePath = drivePathWrapper.drivePath;
        AMap map = ((AMapWrapper) mapController).map;
        DrivingRouteOverlayImpl drivingRouteOverlay = new DrivingRouteOverlayImpl(context, map, drivePath, start, end);
        overlay = drivingRouteOverlay;
    }

    @Override
    public void addToMap() {
        overlay.addToMap();
    }

    @Override
    public void removeFromMap() {
        overlay.removeFromMap();
    }

    @Override
    public void showOverlay() {
        // Shows the route's own start and end icons when it is next drawn.
        overlay.setNodeIconVisibility(true);
    }

    @Override
    public void hideOverlay() {
        overlay.setNodeIconVisibility(false);
    }

    @Override
    public void zoomToSpan() {
        overlay.zoomToSpan();
    }
}
