/*
 * Builds a reorder request for the custom icon area out of four JSON arrays: icons shown on the
 * home page, icons hidden from it, saved icons to delete and unsaved icons to delete. Each array
 * can be set directly or from an ArrayList<CustomIconInfo>. The list overloads convert through one
 * of three private helpers, each keeping only the keys its list needs. A null or empty list
 * becomes an empty array, so the list-based setters never store null.
 */
package com.ixratia.ucar.pilot.mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.base.mode.CustomIconInfo;

import java.util.ArrayList;

/**
 * 修改定制功能区顺序Request	
 */
public class CustomIconOrderRequest extends HttpMapiRequest {
	
	@Override
	public String apiPath() {
		return "/resource/m/ucar/crmsupport/speedyOrder/sort";
	}
	
	/**
	 * These fields stay null until a setter runs; the JSONArray setters store whatever they get,
	 * null included.
	 */
	private JSONArray deleteUnSavedSpeedyOrderList;// 需要删除的未保存图标；列表为空时为空数组
	private JSONArray displaySpeedyOrderList;// 显示在首页的图标及顺序；列表为空时为空数组
	private JSONArray displayNoneSpeedyOrderList;// 不显示在首页的图标及顺序；列表为空时为空数组
	private JSONArray deleteSpeedyOrderList;// 需要删除的图标；列表为空时为空数组

	public JSONArray getDeleteUnSavedSpeedyOrderList() {
		return deleteUnSavedSpeedyOrderList;
	}

	public void setDeleteUnSavedSpeedyOrderList(
			JSONArray deleteUnSavedSpeedyOrderList) {
		this.deleteUnSavedSpeedyOrderList = deleteUnSavedSpeedyOrderList;
	}

	public JSONArray getDisplaySpeedyOrderList() {
		return displaySpeedyOrderList;
	}

	public void setDisplaySpeedyOrderList(JSONArray displaySpeedyOrderList) {
		this.displaySpeedyOrderList = displaySpeedyOrderList;
	}

	public JSONArray getDisplayNoneSpeedyOrderList() {
		return displayNoneSpeedyOrderList;
	}

	public void setDisplayNoneSpeedyOrderList(JSONArray displayNoneSpeedyOrderList) {
		this.displayNoneSpeedyOrderList = displayNoneSpeedyOrderList;
	}

	public JSONArray getDeleteSpeedyOrderList() {
		return deleteSpeedyOrderList;
	}

	public void setDeleteSpeedyOrderList(JSONArray deleteSpeedyOrderList) {
		this.deleteSpeedyOrderList = deleteSpeedyOrderList;
	}
	
	/**
	 * 需要删除的未保存图标列表
	 * @param deleteSpeedyOrderList
	 */
	public void setDeleteUnSavedSpeedyOrderList(
			ArrayList<CustomIconInfo> deleteSpeedyOrderList) {
		// deleteMarketListToJson keeps only type and marketingId per entry, so speedyId and sortId
		// are not sent for these icons.
		setDeleteUnSavedSpeedyOrderList(deleteMarketListToJson(deleteSpeedyOrderList));
	}
	
	/**
	 * 需要删除的图标列表
	 * @param deleteSpeedyOrderList
	 */
	public void setDeleteSpeedyOrderList(
			ArrayList<CustomIconInfo> deleteSpeedyOrderList) {
		// deleteListToJson keeps only speedyId per entry, e.g. two icons become
		// [{speedyId:a},{speedyId:b}].
		setDeleteSpeedyOrderList(deleteListToJson(deleteSpeedyOrderList));
	}
	
	/**
	 * 显示在首页的图标列表
	 * @param displaySpeedyOrderList
	 */
	public void setDisplaySpeedyOrderList(
			ArrayList<CustomIconInfo> displaySpeedyOrderList) {
		// The shown and hidden lists both go through listToJson, which keeps speedyId, type,
		// marketingId and sortId for each icon.
		setDisplaySpeedyOrderList(listToJson(displaySpeedyOrderList));
	}
	
	/**
	 * 不显示在首页的图标列表
	 * @param displayNoneSpeedyOrderList
	 */
	public void setDisplayNoneSpeedyOrderList(
			ArrayList<CustomIconInfo> displayNoneSpeedyOrderList) {
		setDisplayNoneSpeedyOrderList(listToJson(displayNoneSpeedyOrderList));
	}
	
	/**
	 * 将传入的ArrayList<CustomIconInfo>按需求拆分成JSON拼接
	 */
	private JSONArray listToJson(ArrayList<CustomIconInfo> list) {
		// All three helpers share this shape; only the keys copied into each object differ.
		JSONArray jsonArray = null;
		// Null and empty are treated alike, returning a fresh empty array rather than null.
		if (list == null || list.size() == 0) {
			jsonArray = new JSONArray();
			return jsonArray;
		}

		jsonArray = new JSONArray();
		// If a JSONException occurs, it is printed and the entries added so far are returned,
		// giving a shorter array.
		try {
			// Entries are appended in list order, so element order in the array matches the
			// caller's list; sortId is copied, not recomputed.
			for (CustomIconInfo customIconInfo : list) {
				JSONObject jsonObj = new JSONObject();

				jsonObj.put("speedyId", customIconInfo.speedyId);
				jsonObj.put("type", customIconInfo.type);
				jsonObj.put("marketingId", customIconInfo.marketingId);
				jsonObj.put("sortId", customIconInfo.sortId);
				// A null element in the list throws NullPointerException on its first field read,
				// which the JSONException catch does not handle.
				jsonArray.add(jsonObj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonArray;
	}
	
	/**
	 * 将传入的ArrayList<CustomIconInfo>按需求拆分成JSON拼接
	 */
	private JSONArray deleteListToJson(ArrayList<CustomIconInfo> list) {
		JSONArray jsonArray = null;
		if (list == null || list.size() == 0) {
			jsonArray = new JSONArray();
			return jsonArray;
		}

		jsonArray = new JSONArray();
		try {
			for (CustomIconInfo customIconInfo : list) {
				JSONObject jsonObj = new JSONObject();

				jsonObj.put("speedyId", customIconInfo.speedyId);
				jsonArray.add(jsonObj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonArray;
	}
	
	/**
	 * 将传入的ArrayList<CustomIconInfo>按需求拆分成JSON拼接
	 */
	private JSONArray deleteMarketListToJson(ArrayList<CustomIconInfo> list) {
		JSONArray jsonArray = null;
		if (list == null || list.size() == 0) {
			jsonArray = new JSONArray();
			return jsonArray;
		}

		jsonArray = new JSONArray();
		try {
			for (CustomIconInfo customIconInfo : list) {
				JSONObject jsonObj = new JSONObject();

				// Leaves out speedyId and sortId, unlike listToJson.
				jsonObj.put("type", customIconInfo.type);
				jsonObj.put("marketingId", customIconInfo.marketingId);
				jsonArray.add(jsonObj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonArray;
	}

}
