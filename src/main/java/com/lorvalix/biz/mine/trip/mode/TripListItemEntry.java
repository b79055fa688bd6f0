/*
 * Trip-list item held in private fields behind getters and setters that store and return values
 * with no checks. Every String field starts as "" and every Boolean as false, so a new instance
 * returns no null until a setter is given one; the numeric fields start at 0. The order ID field
 * and its accessors are spelled orderid, unlike orderId in the other entries.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * 行程列表项数据
 */
public class TripListItemEntry extends BaseEntry {

	/**
	 * Under Java serialization this fixed value replaces the computed version ID, and changing it
	 * makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -1L;

	/**
	 * 订单Id
	 */
	private String orderid = "";

	/**
	 * 订单号
	 */
	private String orderNo = "";

	/**
	 * 订单状态
	 */
	private int status;

	/**
	 * 订单状态描述文案
	 */
	private String statusDesc = "";

	/**
	 * 剩余时间，单位秒
	 */
	private int remainSec;

	/**
	 * 时间描述
	 */
	private String time = "";

	/**
	 * 出发地点
	 */
	private String startPoint = "";

	/**
	 * 目的地
	 */
	private String endPoint = "";

	/**
	 * 经纬度
	 */
	private double boardLat;

	private double boardLon;

	private double offLat;

	private double offLon;

	/**
	 * 乘车人描述
	 */
	private String passangerDesc = "";

	/**
	 * 是否展示地图
	 */
	private Boolean isShowMap = false;

	/**
	 * 是否显示红点
	 */
	private Boolean isShowRedPoint = false;

	/**
	 * 支付状态
	 */
	private int payState;

	/**
	 * 支付状态描述
	 */
	private String payStateDesc = "";

	/**
	 * 细分状态
	 */
	private int subStatus;

	/**
	 * 计费金额
	 */
	private String price = "";

	/**
	 * 是否展示终点
	 */
	private Boolean isShowEndPoint = false;

	/**
	 * 城市ID
	 */
	private int cityId;

	/**
	 * 是否拥有报销权限
	 */
	private Boolean hasReceipt = false;

	/**
	 * 所属企业ID
	 */
	private String companyId = "";

	/**
	 * 支付方式
	 */
	private int payMode;

	/**
	 * 副标题文案
	 */
	private String subTitle = "";

	/**
	 * The accessor names follow the field name orderid, so code that looks up a getOrderId method
	 * will not find one here.
	 */
	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	/**
	 * remainSec is an int here, whereas OrderDetailEntry keeps remainSec as a String.
	 */
	public int getRemainSec() {
		return remainSec;
	}

	/**
	 * The value is in seconds and is stored exactly as given; zero and negative values are not
	 * rejected.
	 */
	public void setRemainSec(int remainSec) {
		this.remainSec = remainSec;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(String startPoint) {
		this.startPoint = startPoint;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	/**
	 * Coordinates start at 0.0, which is also a valid latitude and longitude, so an unset point
	 * cannot be told from one at 0,0.
	 */
	public double getBoardLat() {
		return boardLat;
	}

	public void setBoardLat(double boardLat) {
		this.boardLat = boardLat;
	}

	public double getBoardLon() {
		return boardLon;
	}

	public void setBoardLon(double boardLon) {
		this.boardLon = boardLon;
	}

	public double getOffLat() {
		return offLat;
	}

	public void setOffLat(double offLat) {
		this.offLat = offLat;
	}

	public double getOffLon() {
		return offLon;
	}

	public void setOffLon(double offLon) {
		this.offLon = offLon;
	}

	public String getPassangerDesc() {
		return passangerDesc;
	}

	public void setPassangerDesc(String passangerDesc) {
		this.passangerDesc = passangerDesc;
	}

	/**
	 * The Boolean getters are named getIsX rather than isX because the type is the wrapper. The
	 * result may be null once a setter has received null, and unboxing it then throws
	 * NullPointerException.
	 */
	public Boolean getIsShowMap() {
		return isShowMap;
	}

	public void setIsShowMap(Boolean isShowMap) {
		this.isShowMap = isShowMap;
	}

	public Boolean getIsShowRedPoint() {
		return isShowRedPoint;
	}

	public void setIsShowRedPoint(Boolean isShowRedPoint) {
		this.isShowRedPoint = isShowRedPoint;
	}

	/**
	 * payState and subStatus are bare ints with no named values defined here.
	 */
	public int getPayState() {
		return payState;
	}

	public void setPayState(int payState) {
		this.payState = payState;
	}

	public String getPayStateDesc() {
		return payStateDesc;
	}

	public void setPayStateDesc(String payStateDesc) {
		this.payStateDesc = payStateDesc;
	}

	public int getSubStatus() {
		return subStatus;
	}

	public void setSubStatus(int subStatus) {
		this.subStatus = subStatus;
	}

	/**
	 * Price is a String rather than a number, and it starts as "" here while TripItemInfo.price
	 * starts null.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public Boolean getIsShowEndPoint() {
		return isShowEndPoint;
	}

	public void setIsShowEndPoint(Boolean isShowEndPoint) {
		this.isShowEndPoint = isShowEndPoint;
	}

	/**
	 * cityId is an int here, while OrderDetailEntry holds it as a String, so moving a value
	 * between them needs a conversion.
	 */
	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public Boolean getHasReceipt() {
		return hasReceipt;
	}

	public void setHasReceipt(Boolean hasReceipt) {
		this.hasReceipt = hasReceipt;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public int getPayMode() {
		return payMode;
	}

	public void setPayMode(int payMode) {
		this.payMode = payMode;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
}
