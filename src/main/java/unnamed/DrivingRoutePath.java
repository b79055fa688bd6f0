/*
 * Exposes one Baidu DrivingRouteLine as a RouteStep, passing its duration and distance straight
 * through.
 */
package unnamed;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.edog.ELibrary;

/**
 * Holds one Baidu DrivingRouteLine as a RouteStep.
 */
public final class DrivingRoutePath implements RouteStep {
    static {
        ELibrary.getLibrary().i1("MTU3");
    }
    /**
     * Package-visible because BaiduDrivingRouteOverlay reads it directly.
     */
    DrivingRouteLine routeLine;

    public DrivingRoutePath(final DrivingRouteLine routeLine) {
        super();
        this.routeLine = routeLine;
    }

    @Override
    public final int getDuration() {
        // Both values come unchanged from the route line, and a null line throws
        // NullPointerException.
        return routeLine.getDuration();
    }

    @Override
    public final int getDistance() {
        return routeLine.getDistance();
    }
}
