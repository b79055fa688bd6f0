/*
 * Name, address, uid, city and location live in the wrapped Baidu PoiInfo, while district name,
 * type description, city code, tel, postcode, province, direction and distance are kept in fields
 * of the wrapper. Getters for the PoiInfo parts read it on each call, so setCityName shows up in
 * getCityName.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.edog.ELibrary;

/**
 * Wraps a Baidu PoiInfo as MapPoiItem. The PoiInfo is either passed in directly or built from
 * separate fields.
 */
public final class PoiInfoWrapper implements MapPoiItem {
    static {
        ELibrary.getLibrary().i1("MTYy");
    }
    private PoiInfo poiInfo;
    /** Details that Baidu's PoiInfo has no room for; the app fills them in after a search. */
    private String adName;
    private String adCode;
    private String typeDes;
    private String cityCode;
    private String tel;
    private String postcode;
    private String provinceCode;
    private String provinceName;
    private String direction;
    /**
     * Stays -1 until setDistance stores a value.
     */
    private int distance = -1;

    public PoiInfoWrapper(final String uid, final LatLngWrapper location, final String name, final String address) {
        super();
        // poiInfo has no initializer, so this check always passes and a fresh PoiInfo is made.
        if (null == this.poiInfo)
            poiInfo = new PoiInfo();
        poiInfo.uid = uid;
        // Reads the wrapper's Double fields, so a null location or null coordinate throws
        // NullPointerException.
        poiInfo.location = new LatLng(location.latitude, location.longitude);
        poiInfo.name = name;
        poiInfo.address = address;
    }

    public PoiInfoWrapper(final PoiInfo poiInfo) {
        super();
        // The PoiInfo is stored as given; uid, name, address, city and location are then read from
        // it.
        this.poiInfo = poiInfo;
    }


    @Override
    public final String getAdName() {
        return adName;
    }

    @Override
    public final void setAdCode(final String adCode) {
        this.adCode = adCode;
    }

    @Override
    public final String getPoiId() {
        return poiInfo.uid;
    }

    @Override
    public final MapLatLonPoint getLatLonPoint() {
        // Builds a new LatLngWrapper per call, or returns null when the PoiInfo has no location.
        return poiInfo.location != null ? new LatLngWrapper(poiInfo.location.latitude, poiInfo.location.longitude) : null;
    }

    @Override
    public final void setTel(final String tel) {
        this.tel = tel;
    }

    @Override
    public final void setPostcode(final String postcode) {
        this.postcode = postcode;
    }

    @Override
    public final String getTitle() {
        return poiInfo.name;
    }

    @Override
    public final String getSnippet() {
        return poiInfo.address;
    }

    @Override
    public final String getTypeDes() {
        return typeDes;
    }

    @Override
    public final void setTypeDes(final String typeDes) {
        this.typeDes = typeDes;
    }

    @Override
    public final void setProvinceCode(final String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @Override
    public final String getCityName() {
        return poiInfo.city;
    }

    @Override
    public final String getCityCode() {
        return cityCode;
    }

    @Override
    public final void setCityCode(final String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public final void setCityName(final String cityName) {
        // The one setter that writes into the PoiInfo itself rather than into a wrapper field.
        poiInfo.city = cityName;
    }

    @Override
    public final void setAdName(final String districtName) {
        this.adName = districtName;
    }

    @Override
    public final void setProvinceName(final String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public final void setDirection(final String direction) {
        this.direction = direction;
    }

    @Override
    public final void setDistance(final int distance) {
        this.distance = distance;
    }
}
