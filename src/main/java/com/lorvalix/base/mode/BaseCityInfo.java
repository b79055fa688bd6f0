/*
 * Describes a city, copying its fields from a City and picking one of two coordinate pairs by the
 * response type in CityContext. clone is Object's shallow copy, so a clone shares the inherited
 * hashMap with its source.
 */
package com.lorvalix.base.mode;

import android.text.TextUtils;

import unnamed.City;
import unnamed.CityContext;

public class BaseCityInfo extends BaseEntry implements Cloneable {
	public String city_name = "";
	public String showCityName = "";
	public String cityId = "";
	public String city_en = "";
	public double city_lat = 0d;
	public double city_lng = 0d;
	public String short_city_name = "";

	public int short_city_id = -1;

	public int isTaxi;

	public int isBusiness = -1;

	public String sendScopde = "";

	public String poi_address = "";

	public String poi_name = "";

	public String district = "";

	public String snippet = "";

	public String adName = "";

	public String poiCityCode = "";
	public int operate_status = -1;

	public String poiId = "";

	public String typeDes = "";
	/**
	 * A null city leaves every field at its default.
	 */
	public BaseCityInfo(City city) {
		// Any exception, such as a malformed coordinate string, is caught and printed; fields
		// assigned before it keep their values and the rest stay at their defaults.
		try {
			if (city != null) {
				city_name = city.cityName;
				cityId = String.valueOf(city.cityId);
				city_en = city.code;
				showCityName = city.showCityName;
				extra_flag = city.extra_flag;				
				// 1 uses the AMap coordinates, 2 the Baidu coordinates
				if (CityContext.getInstance().responseType == 1) {
					// An empty coordinate string becomes 0 rather than failing.
					city_lat = (!TextUtils.isEmpty(city.latitude)) ? Double
							.parseDouble(city.latitude) : 0d;
					city_lng = (!TextUtils.isEmpty(city.longitude)) ? Double
							.parseDouble(city.longitude) : 0d;
				} else if (CityContext.getInstance().responseType == 2) {
					city_lat = (!TextUtils.isEmpty(city.baiduLatitude)) ? Double
							.parseDouble(city.baiduLatitude) : 0d;
					city_lng = (!TextUtils.isEmpty(city.baiduLongitude)) ? Double
							.parseDouble(city.baiduLongitude) : 0d;
				}
				// With a response type other than 1 or 2 both coordinates stay 0; the flags below
				// are copied either way.
				isTaxi = city.isTaxi;
				isBusiness = city.isBusiness;
				operate_status = city.operate_status;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BaseCityInfo() {

	}

	@Override
	public String toString() {
		return "BaseCityInfo [city_name=" + city_name + ", showCityName="
				+ showCityName + ", cityId=" + cityId + ", city_en=" + city_en
				+ "]";
	}

	@Override
	public BaseCityInfo clone() throws CloneNotSupportedException {
		return (BaseCityInfo) super.clone();
	}
}
