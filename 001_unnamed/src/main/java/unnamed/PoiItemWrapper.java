package unnamed;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.edog.ELibrary;

/**
 * POI实现类
 */
public final class PoiItemWrapper implements PoiItem2 {
    static {
        ELibrary.getLibrary().i1("MTM5");
    }
    /**
     * Built once in the constructor from the given id, point, title and snippet.
     */
    private PoiItem poiItem;

    /**
     * @param poiId    poi 的id
     * @param point    poi 的位置点
     * @param title    poi 名称
     * @param snippet  poi 信息
     */
    public PoiItemWrapper(String poiId, LatLonPoint2 point, String title, String snippet) {
        // PoiItem needs AMap's LatLonPoint, so the coordinates are copied out of LatLonPoint2. A
        // null point throws.
        LatLonPoint start = new LatLonPoint(point.getLatitude(), point.getLongitude());
        // The id, title and snippet go to PoiItem in that order.
        poiItem = new PoiItem(poiId, start, title, snippet);
    }

    @Override
    public String getAdName() {
        return null;
    }

    @Override
    public String getCityCode() {
        return null;
    }

    @Override
    public String getCityName() {
        return null;
    }

    @Override
    public LatLonPoint2 getLatLonPoint() {
        return null;
    }

    @Override
    public String getPoiId() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getTypeDes() {
        return null;
    }

    @Override
    public void setAdCode(String adCode) {

    }

    @Override
    public void setAdName(String adName) {

    }

    @Override
    public void setCityCode(String cityCode) {

    }

    @Override
    public void setCityName(String cityName) {

    }

    @Override
    public void setDirection(String direction) {

    }

    @Override
    public void setDistance(int distance) {

    }

    @Override
    public void setPostcode(String postcode) {

    }

    @Override
    public void setProvinceCode(String provinceCode) {

    }

    @Override
    public void setProvinceName(String provinceName) {

    }

    @Override
    public void setTel(String tel) {

    }

    @Override
    public void setTypeDes(String mPoitype) {

    }
}
