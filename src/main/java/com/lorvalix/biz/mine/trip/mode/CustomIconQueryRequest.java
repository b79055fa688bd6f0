/*
 * Query parameters for custom icons: the current city ID and an isHomePage flag carried as a
 * string.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * 查询自定义logo的请求数据
 */
public class CustomIconQueryRequest extends BaseEntry {

	/**
	 * 1:首页请求，0：全部请求
	 */
	public static final String ALL_REQUEST = "0";
	public static final String HOME_REQUEST = "1";

	/**
	 * Not set by the constructor, so it stays null until one of the two constants above is
	 * assigned.
	 */
	public String isHomePage;

	/**
	 * 当前定位的cityid
	 */
	public String cityId;

	public CustomIconQueryRequest() {
		cityId = "";
	}
}
