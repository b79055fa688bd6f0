/*
 * The rectangle's corners are copied into four doubles at construction, so later changes to the
 * two CarInfo points do not move it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 由两个点确定的矩形范围
 */
public final class LatLngBounds {
    public double swLatitude;
    public double swLongitude;
    public double neLatitude;
    public double neLongitude;

    public ArrayList<CarInfo> list = new ArrayList<CarInfo>();

    public LatLngBounds(CarInfo southwest, CarInfo northeast) {

        this.swLatitude = southwest.latitude;
        this.swLongitude = southwest.longitude;
        this.neLongitude = northeast.longitude;
        this.neLatitude = northeast.latitude;
    }

}
