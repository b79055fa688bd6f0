/*
 * Turns a Baidu driving-route result into a list of RouteStep paths plus a start and an end point.
 * Both points come from the first route line, found by firstLine, so they are null when the result
 * is null or its line list is null or empty.
 */
package unnamed;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.edog.ELibrary;

import java.util.ArrayList;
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
        // A fresh list is built on each call, and it is empty rather than null when there are no
        // lines.
        List<RouteStep> paths = new ArrayList<RouteStep>();
        if (result != null && result.getRouteLines() != null) {
            for (DrivingRouteLine line : result.getRouteLines()) {
                paths.add(new DrivingRoutePath(line));
            }
        }
        return paths;
    }

    @Override
    public final CarInfo getStartPoint() {
        // A result with three lines gives three paths, but its start and end are those of the
        // first line only.
        DrivingRouteLine line = firstLine();
        return line != null ? new BaiduLatLng(line.getStarting().getLocation()) : null;
    }

    @Override
    public final CarInfo getEndPoint() {
        DrivingRouteLine line = firstLine();
        return line != null ? new BaiduLatLng(line.getTerminal().getLocation()) : null;
    }

    /** The route's ends are those of its first line. */
    private DrivingRouteLine firstLine() {
        return result != null && result.getRouteLines() != null && !result.getRouteLines().isEmpty()
                ? result.getRouteLines().get(0) : null;
    }
}
