/*
 * Stand-in for the AMap Search SDK's PoiItem (com.amap.api.services.core): one place, with its id,
 * point, title and snippet (address), and the details a search or the app fills in later.
 */
package com.amap.api.services.core;

public class PoiItem {
  private final String poiId;
  private final LatLonPoint point;
  private final String title;
  private final String snippet;
  /**
   * Apart from typeDes, cityCode, cityName and adName, the fields set below cannot be read back in
   * this stub, unlike AMap's PoiItem, which has getters for them.
   */
  private String typeDes;
  private String tel;
  private String postcode;
  private String cityCode;
  private String cityName;
  private String adCode;
  private String adName;
  private String provinceCode;
  private String provinceName;
  private String direction;
  private int distance = -1;

  public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
    this.poiId = poiId;
    this.point = point;
    this.title = title;
    this.snippet = snippet;
  }

  public String getPoiId() {
    return poiId;
  }

  public LatLonPoint getLatLonPoint() {
    return point;
  }

  public String getTitle() {
    return title;
  }

  public String getSnippet() {
    return snippet;
  }

  public String getTypeDes() {
    return typeDes;
  }

  public void setTypeDes(String typeDes) {
    this.typeDes = typeDes;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  public String getCityCode() {
    return cityCode;
  }

  public void setCityCode(String cityCode) {
    this.cityCode = cityCode;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setAdCode(String adCode) {
    this.adCode = adCode;
  }

  public String getAdName() {
    return adName;
  }

  public void setAdName(String adName) {
    this.adName = adName;
  }

  public void setProvinceCode(String provinceCode) {
    this.provinceCode = provinceCode;
  }

  public void setProvinceName(String provinceName) {
    this.provinceName = provinceName;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }
}
