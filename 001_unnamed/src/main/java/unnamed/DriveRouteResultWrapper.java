package unnamed;

import com.amap.api.services.route.DriveRouteResult;
import com.edog.ELibrary;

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
        return null;
    }

    @Override
    public CarInfo getStartPoint() {
        return null;
    }

    @Override
    public CarInfo getEndPoint() {
        return null;
    }
}
