/*
 * Serializable country/region record: onParser fills it from a JSON object, and toJSONObject
 * writes it back under the same six keys.
 */
package com.lorvalix.base.biz.basedata;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UCarCountryCode implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 国家/地区代码
	 */
	public String countryCode;
	/**
	 * 国家/地区名称
	 */
	public String countryName;
	/**
	 * 国家id
	 */
	public int countryId;
	/**
	 * 国家首字母
	 */
	public String countrySpell;
	/**
	 * 是否热门
	 */
	public int isHot;
	/**
	 * 是否支持
	 */
	public int isSupportMsg;
	/**
	 * 扩展字段
	 */
	public String extra_flag;
	/**
	 * A null object leaves every field unchanged, and missing keys give empty strings and 0
	 * through optString and optInt. extra_flag is neither read here nor written by toJSONObject.
	 */
	public void onParser(JSONObject object){
		if(object != null){
			countryCode =  object.optString("countryCode");
			countryName = object.optString("countryName");
			countryId = object.optInt("countryId");
			countrySpell = object.optString("countrySpell");
			isHot = object.optInt("isHot");
			isSupportMsg = object.optInt("isSupportMsg");
		}
	}
	
	/**
	 * org.json drops any key whose put value is null, so an instance that was never parsed yields
	 * only the three numeric keys.
	 */
	public JSONObject toJSONObject(){
		JSONObject object = new JSONObject();
		try {
			object.put("countryCode", countryCode);
			object.put("countryName", countryName);
			object.put("countryId", countryId);
			object.put("countrySpell", countrySpell);
			object.put("isHot", isHot);
			object.put("isSupportMsg", isSupportMsg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
	
}
