/*
 * Map-independent point of interest: its id, title, snippet and location, plus setters for
 * distance, direction, phone, postal code, and the administrative area and city names and codes.
 */
package unnamed;

public interface MapPoiItem {
    MapLatLonPoint getLatLonPoint();
    void setDirection(String direction);

    void setDistance(int distance);

    void setTel(String tel);

    String getTypeDes();

    void setTypeDes(String typeDes);

    String getCityCode();

    void setCityCode(String citycode);

    String getAdName();

    void setAdName(String adName);

    String getCityName();

    void setCityName(String cityName);

    void setPostcode(String postcode);

    void setAdCode(String adCode);

    void setProvinceCode(String provinceCode);

    void setProvinceName(String provinceName);

    String getSnippet();

    String getTitle();

    String getPoiId();
}
