/*
 * Driver and vehicle details for one order, held as public fields with no behaviour; the
 * constructor gives every string a non-null starting value.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * 司机基本信息
 */
public class DriverInfoEntry extends BaseEntry {

	/**
	 * 订单Id
	 */
	public String orderId;

	/**
	 * 司机姓名
	 */
	public String dirverName;

	/**
	 * 司机类型
	 */
	public int driverType;

	/**
	 * 车辆颜色
	 */
	public String carColor;

	/**
	 * 车辆品牌
	 */
	public String brand;

	/**
	 * 车辆车牌号
	 */
	public String vehicleNo;

	/**
	 * 司机号码
	 */
	public String driverNum;

	/**
	 * 司机标签
	 */
	public String[] driverHotLabels;

	/**
	 * 车辆型号
	 */
	public String vehicleModel;

	/**
	 * 车辆能源类型
	 */
	public int carEnergyType;

	/**
	 * 司机电话号码
	 */
	public String phoneNumber;

	/**
	 * 司机原始电话号码
	 */
	public String driverOriginalPhone;

	/**
	 * 司机ID
	 */
	public int driverId;

	/**
	 * 是否收藏
	 */
	public boolean isCollect;

	/**
	 * 司机评分
	 */
	public float rating;

	/**
	 * 纬度
	 */
	public String lat;

	/**
	 * 经度
	 */
	public String lon;

	/**
	 * driverId is the one field the constructor leaves alone, and it still starts at 0 by default;
	 * lat and lon are strings here, unlike the doubles in OneKeyBackCityInfo.
	 */
	public DriverInfoEntry() {
		this.orderId = "";
		this.dirverName = "";
		this.driverType = 0;
		this.carColor = "";
		this.brand = "";
		this.vehicleNo = "";
		// Starts as six empty strings, not an empty array, so reading indexes 0 to 5 of a new
		// instance finds ""; an array assigned later may have any length.
		this.driverHotLabels = new String[] { "", "", "", "", "", "" };
		this.vehicleModel = "";
		this.carEnergyType = 0;
		this.phoneNumber = "";
		this.driverOriginalPhone = "";
		this.isCollect = false;
		this.rating = 0;
		this.lat = "";
		this.lon = "";
	}
}
