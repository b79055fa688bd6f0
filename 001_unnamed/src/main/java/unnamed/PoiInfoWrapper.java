package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.edog.ELibrary;

/**
 * Wraps a Baidu PoiInfo as PoiItem2. The PoiInfo is either passed in directly or built from
 * separate fields.
 */
public final class PoiInfoWrapper implements PoiItem2 {
    static {
        ELibrary.getLibrary().i1("MTYy");
    }
    private PoiInfo poiInfo;

    public PoiInfoWrapper(final String uid, final LatLngWrapper location, final String name, final String address) {
        super();
        // poiInfo is always null in a fresh object at this point, so this constructor always
        // creates a new PoiInfo.
        if (null == this.poiInfo)
            poiInfo = new PoiInfo();
        poiInfo.uid = uid;
        // Copies the coordinates into a new Baidu LatLng. location must not be null, and a null
        // latitude or longitude fails when unboxed.
        poiInfo.location = new LatLng(location.latitude, location.longitude);
        poiInfo.name = name;
        poiInfo.address = address;
    }

    /**
     * Stores the given PoiInfo as is. A null argument is accepted without a check.
     */
    public PoiInfoWrapper(final PoiInfo poiInfo) {
        super();
        this.poiInfo = poiInfo;
    }


    @Override
    public final String getAdName() {
        return null;
    }

    @Override
    public final void setAdCode(final String adCode) {
    }

    @Override
    public final String getPoiId() {
        return null;
    }

    @Override
    public final LatLonPoint2 getLatLonPoint() {
        return null;
    }

    @Override
    public final void setTel(final String tel) {
    }

    @Override
    public final void setPostcode(final String postcode) {
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final String getSnippet() {
        return null;
    }

    @Override
    public final String getTypeDes() {
        return null;
    }

    @Override
    public final void setTypeDes(final String typeDes) {
    }

    @Override
    public final void setProvinceCode(final String provinceCode) {
    }

    @Override
    public final String getCityName() {
        return null;
    }

    @Override
    public final String getCityCode() {
        return null;
    }

    @Override
    public final void setCityCode(final String cityCode) {
    }

    @Override
    public final void setCityName(final String cityName) {
    }

    @Override
    public final void setAdName(final String districtName) {
    }

    @Override
    public final void setProvinceName(final String provinceName) {
    }

    @Override
    public final void setDirection(final String direction) {
    }

    @Override
    public final void setDistance(final int distance) {
    }
}
