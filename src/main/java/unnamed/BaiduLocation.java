/*
 * Presents a Baidu BDLocation through the app's LocationInfo interface, reading city, district and
 * coordinates from the wrapped fix on each call. The field is public and may be null, in which
 * case both strings come back null and both coordinates 0.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.edog.ELibrary;

public final class BaiduLocation implements LocationInfo {
    static {
        ELibrary.getLibrary().i1("MTQ2");
    }
    public BDLocation location;

    public BaiduLocation(final BDLocation bdLocation) {
        super();
        this.location = bdLocation;
    }

    @Override
    public final String getCity() {
        return null != this.location ? this.location.getCity() : null;
    }

    @Override
    public final double getLatitude() {
        return null != this.location ? this.location.getLatitude() : 0;
    }

    @Override
    public final double getLongitude() {
        return null != this.location ? this.location.getLongitude() : 0;
    }

    @Override
    public final String getDistrict() {
        return null != this.location ? this.location.getDistrict() : null;
    }
}
