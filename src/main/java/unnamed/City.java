/*
 * Plain record of one city as the city table gives it: id, names and code, service flags held as
 * ints, and two coordinate pairs kept as strings.
 */
package unnamed;

public final class City {
    public int cityId;
    public String cityName;
    public String code;
    public String showCityName;
    public String extra_flag;
    public int isHot;
    public int isTaxi;
    public int isBusiness;
    public int operate_status;
    public String latitude;
    public String longitude;
    public String baiduLatitude;
    public String baiduLongitude;

    public City() {
    }
}
