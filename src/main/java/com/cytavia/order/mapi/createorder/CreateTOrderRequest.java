/*
 * Serializable create-order request holding trip endpoints, rider details and options, with the
 * create endpoint path. Every field is public and also has a getter and setter of the same name,
 * so callers can assign fields directly or use the accessors. Coordinates, times and the rider SMS
 * flag are strings. Tip, service type and the two options are wrapper types, so each stays null
 * until set, which is not the same as 0 or false.
 */
package com.cytavia.order.mapi.createorder;

import com.lorvalix.base.mapi.HttpMapiRequest;

import java.io.Serializable;

public class CreateTOrderRequest extends HttpMapiRequest implements Serializable {
	public String startCityId; //出发城市ID
	public String startpoint; //出发点
	/**
	 * Free-text detail for the start point, kept apart from startpoint and the coordinate strings.
	 */
	public String startPositionDetail;
	/**
	 * The coordinate strings are passed as given, with no numeric check or parsing in this class.
	 */
	public String startlongitude; //起点坐标
	public String startlatitude; //起点坐标
	public String endCityId; //目的城市ID
	public String endPoint; //目的点
	public String endPositionDetail;
	public String endlongitude; //终点坐标
	public String endlatitude; //终点坐标
	public String riding; //乘车人
	public String ridingTel; //乘车人手机
	/**
	 * Held as a String, not a boolean, so callers choose its text form.
	 */
	public String isRidingSMS; //是否向乘车人发送短信
	public String orderTime; //下单时间
	public String driverMessage; //给司机的留言
	/**
	 * No default; stays null until set.
	 */
	public String countryCode;
	/**
	 * Null means no tip was given, while 0 is an explicit zero tip.
	 */
	public Integer tip; 
	/**
	 * Null unless set; Boolean lets the request tell "not set" from false.
	 */
	public Boolean checkDuplicate;
	public Integer serviceType;
	public String startCityCode; //出发城市code
	public String endCityCode; //目的城市code
	/**
	 * Boolean wrapper, so unset stays null rather than false.
	 */
	public Boolean isPickUpByMeter;
	
	public Integer getTip() {
		return tip;
	}
	public void setTip(Integer tip) {
		this.tip = tip;
	}
	public Integer getServiceType() {
		return serviceType;
	}
	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}
	public String getStartCityId() {
		return startCityId;
	}
	public void setStartCityId(String startCityId) {
		this.startCityId = startCityId;
	}
	public String getStartpoint() {
		return startpoint;
	}
	public void setStartpoint(String startpoint) {
		this.startpoint = startpoint;
	}
	public String getStartPositionDetail() {
		return startPositionDetail;
	}
	public void setStartPositionDetail(String startPositionDetail) {
		this.startPositionDetail = startPositionDetail;
	}
	public String getStartlongitude() {
		return startlongitude;
	}
	public void setStartlongitude(String startlongitude) {
		this.startlongitude = startlongitude;
	}
	public String getStartlatitude() {
		return startlatitude;
	}
	public void setStartlatitude(String startlatitude) {
		this.startlatitude = startlatitude;
	}
	public String getEndCityId() {
		return endCityId;
	}
	public void setEndCityId(String endCityId) {
		this.endCityId = endCityId;
	}
	public String getEndPoint() {
		return endPoint;
	}
	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}
	public String getEndPositionDetail() {
		return endPositionDetail;
	}
	public void setEndPositionDetail(String endPositionDetail) {
		this.endPositionDetail = endPositionDetail;
	}
	public String getEndlongitude() {
		return endlongitude;
	}
	public void setEndlongitude(String endlongitude) {
		this.endlongitude = endlongitude;
	}
	public String getEndlatitude() {
		return endlatitude;
	}
	public void setEndlatitude(String endlatitude) {
		this.endlatitude = endlatitude;
	}
	public String getRiding() {
		return riding;
	}
	public void setRiding(String riding) {
		this.riding = riding;
	}
	public String getRidingTel() {
		return ridingTel;
	}
	public void setRidingTel(String ridingTel) {
		this.ridingTel = ridingTel;
	}
	
	public String getIsRidingSMS() {
		return isRidingSMS;
	}
	
	public void setIsRidingSMS(String isRidingSMS) {
		this.isRidingSMS = isRidingSMS;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public String getDriverMessage() {
		return driverMessage;
	}
	public void setDriverMessage(String driverMessage) {
		this.driverMessage = driverMessage;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getStartCityCode() {
		return startCityCode;
	}
	public void setStartCityCode(String startCityCode) {
		this.startCityCode = startCityCode;
	}
	public String getEndCityCode() {
		return endCityCode;
	}
	public void setEndCityCode(String endCityCode) {
		this.endCityCode = endCityCode;
	}
	public Boolean getCheckDuplicate() {
		return checkDuplicate;
	}
	public void setCheckDuplicate(Boolean checkDuplicate) {
		this.checkDuplicate = checkDuplicate;
	}
	public Boolean getIsPickUpByMeter() {
		return isPickUpByMeter;
	}
	public void setIsPickUpByMeter(Boolean isPickUpByMeter) {
		this.isPickUpByMeter = isPickUpByMeter;
	}
	/**
	 * The base request class sends to this path.
	 */
	@Override
	public String apiPath() {
		return "/resource/m/tcar/cdms/order/create";
	}

}
