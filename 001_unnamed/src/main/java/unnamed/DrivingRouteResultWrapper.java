package unnamed;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.edog.ELibrary;

import java.util.List;

/**
 * Wraps a Baidu DrivingRouteResult as the SDK-neutral RouteResult. The result is kept exactly as
 * passed.
 */
public final class DrivingRouteResultWrapper implements RouteResult {
    static {
        ELibrary.getLibrary().i1("MTU4");
    }
    private DrivingRouteResult result;

    public DrivingRouteResultWrapper(final DrivingRouteResult result) {
        super();
        this.result = result;
    }

    @Override
    public final List<RouteStep> getPaths() {
        return null;
    }

    @Override
    public final CarInfo getStartPoint() {
        return null;
    }

    @Override
    public final CarInfo getEndPoint() {
        return null;
    }
}
