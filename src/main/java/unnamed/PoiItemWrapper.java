/*
 * Adapts AMap's PoiItem to the app's MapPoiItem interface. One constructor builds a PoiItem from
 * app-side values. The other wraps an item a search returned, as PoiResultWrapper does. Every
 * getter and setter then reads or writes that single PoiItem, and getLatLonPoint converts its
 * point back into a LatLonPointWrapper.
 */
package unnamed;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.edog.ELibrary;

/**
 * POI实现类
 */
public final class PoiItemWrapper implements MapPoiItem {
    static {
        ELibrary.getLibrary().i1("MTM5");
    }
    private PoiItem poiItem;

    /**
     * @param poiId    poi 的id
     * @param point    poi 的位置点
     * @param title    poi 名称
     * @param snippet  poi 信息
     */
    public PoiItemWrapper(String poiId, MapLatLonPoint point, String title, String snippet) {
        // PoiItem needs AMap's LatLonPoint, so the coordinates are copied out of MapLatLonPoint. A
        // null point throws.
        LatLonPoint start = new LatLonPoint(point.getLatitude(), point.getLongitude());
        // Only id, point, title and snippet are set here; the ad, city, province and type fields
        // keep PoiItem's defaults until a setter runs.
        poiItem = new PoiItem(poiId, start, title, snippet);
    }

    @Override
    public String getAdName() {
        // Getters pass on exactly what the PoiItem holds, so fields never set come back as PoiItem
        // leaves them.
        return poiItem.getAdName();
    }

    @Override
    public String getCityCode() {
        return poiItem.getCityCode();
    }

    @Override
    public String getCityName() {
        return poiItem.getCityName();
    }

    @Override
    public MapLatLonPoint getLatLonPoint() {
        LatLonPoint point = poiItem.getLatLonPoint();
        // Builds a fresh wrapper on each call by copying the two coordinates; a PoiItem with no
        // point gives null.
        return point != null ? new LatLonPointWrapper(point.getLatitude(), point.getLongitude()) : null;
    }

    @Override
    public String getPoiId() {
        return poiItem.getPoiId();
    }

    @Override
    public String getSnippet() {
        return poiItem.getSnippet();
    }

    @Override
    public String getTitle() {
        return poiItem.getTitle();
    }

    @Override
    public String getTypeDes() {
        return poiItem.getTypeDes();
    }

    @Override
    public void setAdCode(String adCode) {
        // Setters write into the wrapped PoiItem itself, so for an item from a search the change
        // also shows in that search's own object.
        poiItem.setAdCode(adCode);
    }

    @Override
    public void setAdName(String adName) {
        poiItem.setAdName(adName);
    }

    @Override
    public void setCityCode(String cityCode) {
        poiItem.setCityCode(cityCode);
    }

    @Override
    public void setCityName(String cityName) {
        poiItem.setCityName(cityName);
    }

    @Override
    public void setDirection(String direction) {
        poiItem.setDirection(direction);
    }

    @Override
    public void setDistance(int distance) {
        // The int is passed on as given, with no unit conversion here.
        poiItem.setDistance(distance);
    }

    @Override
    public void setPostcode(String postcode) {
        poiItem.setPostcode(postcode);
    }

    @Override
    public void setProvinceCode(String provinceCode) {
        poiItem.setProvinceCode(provinceCode);
    }

    @Override
    public void setProvinceName(String provinceName) {
        poiItem.setProvinceName(provinceName);
    }

    @Override
    public void setTel(String tel) {
        poiItem.setTel(tel);
    }

    @Override
    public void setTypeDes(String mPoitype) {
        poiItem.setTypeDes(mPoitype);
    }

    /** Wraps a place an AMap search found, with the details it carries. */
    PoiItemWrapper(PoiItem poiItem) {
        // Keeps the search's own object, not a copy.
        this.poiItem = poiItem;
    }
}
