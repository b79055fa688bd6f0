/*
 * Data entry for one driver, as held in the driver list response, with identity, vehicle, city,
 * timing and display values stored as strings, plus a selection flag and a list of labels. Every
 * field is public and also has a plain getter and setter with no checks or copying, so both access
 * paths read and write the same values. Only the first three strings start as empty text; the
 * other strings and the label list start as null.
 */
package com.lorvalix.biz.mine.more.mapi.userdriver;

import com.lorvalix.base.mode.BaseEntry;

import java.util.List;

public  class Driver extends BaseEntry {


	/**
	 * A fixed serialVersionUID keeps serialized Driver objects readable while this value stays the
	 * same; changing it makes Java serialization reject objects written with the old value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * driverId, driverName and vehicleNo start as "", while serverTimes and the later string
	 * fields start as null, so callers must guard those later fields against null.
	 */
	public String driverId = "";

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	/**
	 * Named as a bean setter for a boolean property selected, matching isSelected() as its getter,
	 * while the field itself is named isSelected.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setServerTimes(String serverTimes) {
		this.serverTimes = serverTimes;
	}

	public void setDriverScore(String driverScore) {
		this.driverScore = driverScore;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setVehicleModelName(String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}

	public void setCarGroupName(String carGroupName) {
		this.carGroupName = carGroupName;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through
	 * getCollectDriverHotLabels.
	 */
	public void setCollectDriverHotLabels(List<String> collectDriverHotLabels) {
		this.collectDriverHotLabels = collectDriverHotLabels;
	}

	public String getDriverId() {
		return driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public String getServerTimes() {
		return serverTimes;
	}

	public String getDriverScore() {
		return driverScore;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public String getStatus() {
		return status;
	}

	public String getVehicleModelName() {
		return vehicleModelName;
	}

	public String getCarGroupName() {
		return carGroupName;
	}

	public List<String> getCollectDriverHotLabels() {
		return collectDriverHotLabels;
	}

	public String driverName = "";
	public String vehicleNo = "";
	/**
	 * Starts false until setSelected is called.
	 */
	public boolean isSelected = false;
	public String serverTimes;
	public String driverScore;
	public String cityId;
	public String cityName;
	public String createTime;
	public String id;
	public String memberId;
	public String modifyTime;
	public String portraitUrl;
	public String status;
	public String vehicleModelName;
	public String carGroupName;
	/**
	 * Null until set, since no empty list is created here.
	 */
	public List<String> collectDriverHotLabels;
}
