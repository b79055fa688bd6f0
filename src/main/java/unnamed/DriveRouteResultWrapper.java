/*
 * Adapts an AMap drive-route result to RouteResult. getPaths wraps every path in a new
 * DrivePathWrapper on each call, and the start and end positions are copied into new CarInfo
 * values. A null result or missing field gives an empty list or null instead of throwing.
 */
package unnamed;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * 对高德的实现
 */
public final class DriveRouteResultWrapper implements RouteResult {

    /**
     * The AMap drive result that the paths and the start and end points come from.
     */
    private DriveRouteResult result;
    static {
        // Runs once when the class is first initialized.
        ELibrary.getLibrary().i1("MTMy");
    }

    public DriveRouteResultWrapper(DriveRouteResult result) {
        this.result = result;
    }

    @Override
    public List<RouteStep> getPaths() {
        List<RouteStep> paths = new ArrayList<RouteStep>();
        // A null result or path list gives an empty list, never null.
        if (result != null && result.getPaths() != null) {
            for (DrivePath path : result.getPaths()) {
                paths.add(new DrivePathWrapper(path));
            }
        }
        return paths;
    }

    @Override
    public CarInfo getStartPoint() {
        // The start and end positions are those the result reports for the query.
        LatLonPoint start = result != null ? result.getStartPos() : null;
        return start != null ? new CarInfo(start.getLatitude(), start.getLongitude()) : null;
    }

    @Override
    public CarInfo getEndPoint() {
        LatLonPoint end = result != null ? result.getTargetPos() : null;
        return end != null ? new CarInfo(end.getLatitude(), end.getLongitude()) : null;
    }
}
