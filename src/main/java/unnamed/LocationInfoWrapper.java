/*
 * Presents an AMap location fix through the app's LocationInfo interface. Each getter reads the
 * public location field when it is called, so reassigning that field changes what later calls
 * return.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.edog.ELibrary;

public final class LocationInfoWrapper implements LocationInfo {
    public AMapLocation location;
    static {
        ELibrary.getLibrary().i1("MTI5");
    }

    public LocationInfoWrapper(AMapLocation location) {
        this.location = location;
    }

    @Override
    public String getCity() {
        // A null location gives null for city and district and 0.0 for both coordinates, so 0.0
        // cannot be told apart from a real reading at zero.
        return this.location != null ? this.location.getCity() : null;
    }

    @Override
    public double getLatitude() {
        return this.location != null ? this.location.getLatitude() : 0.0D;
    }

    @Override
    public double getLongitude() {
        return this.location != null ? this.location.getLongitude() : 0.0D;
    }

    @Override
    public String getDistrict() {
        return this.location != null ? this.location.getDistrict() : null;
    }
}
