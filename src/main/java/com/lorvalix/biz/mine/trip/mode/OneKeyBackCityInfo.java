/*
 * Target city and address for a one-key return to a city, as strings plus coordinates held as
 * doubles. There is no constructor, so every string starts null and lat and lon start at 0.0.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * 一键回城目标城市详情
 */
public class OneKeyBackCityInfo extends BaseEntry {

	/**
	 * cityId
	 */
	public String cityId;

	/**
	 * 城市拼音
	 */
	public String cityPy;

	/**
	 * 城市名称
	 */
	public String cityName;

	/**
	 * 城市地址id
	 */
	public String addressId;

	/**
	 * 城市地址
	 */
	public String addressName;

	/**
	 * 城市详细地址
	 */
	public String addressDetail;

	/**
	 * 纬度
	 */
	public double lat;

	/**
	 * 经度
	 */
	public double lon;

	public String showCityName;
}
