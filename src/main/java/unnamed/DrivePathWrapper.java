/*
 * Reports an AMap DrivePath's distance and duration as ints for RouteStep.
 */
package unnamed;

import com.amap.api.services.route.DrivePath;
import com.edog.ELibrary;

public final class DrivePathWrapper implements RouteStep {
    static {
        ELibrary.getLibrary().i1("MTMx");
    }
    /**
     * Package-private so RouteOverlayAdapter can read the AMap path directly.
     */
    DrivePath drivePath;

    public DrivePathWrapper(DrivePath drivePath) {
        this.drivePath = drivePath;
    }

    @Override
    public int getDistance() {
        // The fraction is dropped, so 1234.9 becomes 1234.
        return (int) drivePath.getDistance();
    }

    @Override
    public int getDuration() {
        // The duration is narrowed to int.
        return (int) drivePath.getDuration();
    }
}
