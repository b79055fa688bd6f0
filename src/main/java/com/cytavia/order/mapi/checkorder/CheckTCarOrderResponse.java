/*
 * Serializable holder of a serving-order check result with getter and setter pairs. Coordinates
 * and the city id are kept as strings. The first seven string fields start empty and the rest keep
 * Java defaults, so a missing value shows up as "", null, false or 0 depending on the field.
 */
package com.cytavia.order.mapi.checkorder;

import java.io.Serializable;

public class CheckTCarOrderResponse implements Serializable{
	/**
	 * These string fields start as "", so their getters return non-null values unless a setter is
	 * passed null.
	 */
	private String allotResult = "";
	private String orderId = "";
	private String lat = "";
	private String lon = "";
	private String cityId = "";
	private String estimateOffLat = "";
	private String estimateOffLon = "";
	/**
	 * Both flags are false until set; their getters are named getIsMulti and getIsCompany, not
	 * isMulti and isCompany.
	 */
	private boolean isMulti;
	private boolean isCompany;
	/**
	 * Unlike the strings above, this stays null until set.
	 */
	private String servingOrderDesc;
	/**
	 * Stays 0 until set, which is neither of the two constants, 1 and 2, declared in the request
	 * class.
	 */
	private int forwardType;
	
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getAllotResult() {
		return allotResult;
	}
	public void setAllotResult(String allotResult) {
		this.allotResult = allotResult;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getEstimateOffLat() {
		return estimateOffLat;
	}
	public void setEstimateOffLat(String estimateOffLat) {
		this.estimateOffLat = estimateOffLat;
	}
	public String getEstimateOffLon() {
		return estimateOffLon;
	}
	public void setEstimateOffLon(String estimateOffLon) {
		this.estimateOffLon = estimateOffLon;
	}
	public boolean getIsMulti() {
		return isMulti;
	}
	public void setIsMulti(boolean isMulti) {
		this.isMulti = isMulti;
	}
	public boolean getIsCompany() {
		return isCompany;
	}
	public void setIsCompany(boolean isCompany) {
		this.isCompany = isCompany;
	}
	public String getServingOrderDesc() {
		return servingOrderDesc;
	}
	public void setServingOrderDesc(String servingOrderDesc) {
		this.servingOrderDesc = servingOrderDesc;
	}
	public int getForwardType() {
		return forwardType;
	}
	public void setForwardType(int forwardType) {
		this.forwardType = forwardType;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
}
