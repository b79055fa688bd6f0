/*
 * Builds the request for the order-create endpoint from a CreateOrderData snapshot. The
 * constructor copies the booking fields one by one, renames a few, and fills channelId from the
 * device id instead of from the data. The fields are public and also have getter/setter pairs, so
 * callers can adjust them after construction. apiPath() supplies the endpoint path to the
 * HttpMapiRequest base. monitorCreateOrderParams flattens the same fields, plus an HTTPS flag and
 * the app domain, into a string map and passes it to the wallet service's track call. Several
 * fields are boxed (Integer, Boolean), and their getters unbox them, so those fields must be
 * non-null before the getters are called.
 */
package com.lorvalix.rollorder.mapi.createorder;

import android.content.Context;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mapi.HttpMapiRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BooleanFlagStore;
import unnamed.ServiceLocator;

public class CreateOrderRequest extends HttpMapiRequest {
	public String serviceType;// 订单服务类型
	/**
	 * Boxed, so it can be null; getPersonNum() unboxes it and throws NullPointerException in that
	 * case, while the monitor records null as the text "null".
	 */
	public Integer personNum;// 乘坐人数
	public String carTypeIds;// 车型id
	public String estimateDistance;// 总里程
	public String estimateFee;// 预计价格
	public String estimateOriginValue;// 预计价格加密串
	public String planTime;// 预约时间
	public String driver_message;// 给司机的留言
	public String cashCouponId;// 代金券id
	public String flt;// 航班号
	public String airCode;// 航班code
	public String startCityId;// 出发城市id
	public String startpoint;// 出发地点信息
	public String startPositionDetail;// 出发点描述点
	public String startlongitude;// 出发点经度
	public String startlatitude;// 出发点纬度
	public String endCityId;// 目的城市id
	public String endPoint;// 目的地点信息
	public String endPositionDetail;// 目的地描述点
	public String endlongitude;// 目的点经度
	public String endlatitude;// 目的点纬度
	public String flightDate;// 航班起飞时间
	public String riding;// 乘车人姓名
	public String ridingTel;// 乘车人电话
	public String isRidingSMS;// 是否需要给乘车人发短信
	public String orderTime;// 订单的时间
	public String companyId;// 企业id

	public String flightDelayTime;// 航班延误时间

	public String startFlightDate;// 出发航班起飞时间
	public String startAirCode;// 出发航班code
	public String startCityName;// 出发城市name
	public String countryCode;// 手机区号
	public String floatFactor;// 抬价
	/**
	 * Not taken from CreateOrderData: the constructor fills it with AppUtils.getDeviceId().
	 */
	public String channelId;// 客户端渠道号

	public String startCityCode;
	public String endCityCode;

	// 广告渠道
	public String adChannel;

	/**
	 * Null-capable Boolean; getCheckDuplicate() and monitorCreateOrderParams both unbox it, so
	 * either throws NullPointerException if it holds null.
	 */
	public Boolean checkDuplicate;// 是否检查重复预约

	public String speedyOrderType;// 快速下单类型
	public String speedyOrderId;// 快速下单id

	/**
	 * Same unboxing rule as checkDuplicate: getIsMeetingOrder() and the monitor require a non-null
	 * value.
	 */
	public Boolean isMeetingOrder;// 是否来自智能会议之邀请函
	public String meetingCouponId;// 智能会议邀请函券code
	public String partyInvitationId;// 邀请函id
	public String settleCenterCode;
	public String carPurposeName;
	public String costCenter;// 成本中心
	public String projectNum;// 项目号
	public String carUseRemark;// 用车备注
	public String payerId;
	/**
	 * Boxed; getPayMode() unboxes it, whereas the monitor turns null into the text "null".
	 */
	public Integer payMode;// 结算方式
	/**
	 * Boxed like checkDuplicate; its getter and the monitor unbox it and throw
	 * NullPointerException on null.
	 */
	public Boolean acceptCooperation;
	public String preOrderId; // 预产单号

	public String taxiOrderNo;// 出租车订单号

	/**
	 * Copies each field from data with no checks or defaults, so data must be non-null, and any
	 * nulls it holds carry over into the boxed fields here.
	 */
	public CreateOrderRequest(CreateOrderData data, Context context) {
		this.serviceType = data.serviceType;
		this.personNum = data.personNum;
		// The source field is the singular carTypeId; it lands in the plural carTypeIds, which the
		// monitor tracks under that plural name.
		this.carTypeIds = data.carTypeId;
		this.estimateDistance = data.estimateDistance;
		this.estimateFee = data.estimateFee;
		this.estimateOriginValue = data.estimateOriginValue;
		this.planTime = data.planTime;
		this.driver_message = data.driver_message;
		this.cashCouponId = data.cashCouponId;
		this.flt = data.flt;
		this.airCode = data.airCode;
		this.startCityId = data.startCityId;
		this.startpoint = data.startpoint;
		this.startPositionDetail = data.startPositionDetail;
		this.startlongitude = data.startlongitude;
		this.startlatitude = data.startlatitude;
		this.endCityId = data.endCityId;
		this.endPoint = data.endPoint;
		this.endPositionDetail = data.endPositionDetail;
		this.endlongitude = data.endlongitude;
		this.endlatitude = data.endlatitude;
		this.flightDate = data.flightDate;
		this.riding = data.riding;
		this.ridingTel = data.ridingTel;
		this.isRidingSMS = data.isRidingSMS;
		this.orderTime = data.orderTime;
		this.companyId = data.companyId;
		this.flightDelayTime = data.flightDelayTime;
		// The start flight date comes from data.flyDate, not from a field of the same name.
		this.startFlightDate = data.flyDate;
		this.startAirCode = data.startAirCode;
		this.startCityName = data.startCityName;
		this.countryCode = data.countryCode;
		// The price float factor is read from data.priceFloatFactor and stored under the shorter
		// name floatFactor.
		this.floatFactor = data.priceFloatFactor;
		// channelId ignores the data and takes the device id from AppUtils instead.
		this.channelId = AppUtils.getDeviceId();
		this.startCityCode = data.startCityCode;
		this.endCityCode = data.endCityCode;
		this.adChannel = data.adChannel;

		this.checkDuplicate = data.checkDuplicate;
		this.speedyOrderType = data.speedyOrderType;
		this.speedyOrderId = data.speedyOrderId;
		this.isMeetingOrder = data.isMeetingOrder;
		this.meetingCouponId = data.meetingCouponId;
		this.partyInvitationId = data.partyInvitationId;

		this.settleCenterCode = data.settleCenterCode;
		this.carPurposeName = data.carPurposeName;

		this.costCenter = data.costCenter;
		this.projectNum = data.projectNum;
		this.carUseRemark = data.carUseRemark;

		this.payerId = data.payerId;
		this.payMode = data.payMode;
		this.acceptCooperation = data.acceptCooperation;
		this.preOrderId = data.preOrderId;
		this.taxiOrderNo = data.taxiOrderNo;

	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getCarTypeIds() {
		return carTypeIds;
	}

	public void setCarTypeIds(String carTypeIds) {
		this.carTypeIds = carTypeIds;
	}

	public String getEstimateDistance() {
		return estimateDistance;
	}

	public void setEstimateDistance(String estimateDistance) {
		this.estimateDistance = estimateDistance;
	}

	public String getEstimateFee() {
		return estimateFee;
	}

	public void setEstimateFee(String estimateFee) {
		this.estimateFee = estimateFee;
	}

	public String getEstimateOriginValue() {
		return estimateOriginValue;
	}

	public void setEstimateOriginValue(String estimateOriginValue) {
		this.estimateOriginValue = estimateOriginValue;
	}

	public String getPlanTime() {
		return planTime;
	}

	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}

	public String getDriver_message() {
		return driver_message;
	}

	public void setDriver_message(String driver_message) {
		this.driver_message = driver_message;
	}

	public String getCashCouponId() {
		return cashCouponId;
	}

	public void setCashCouponId(String cashCouponId) {
		this.cashCouponId = cashCouponId;
	}

	public String getFlt() {
		return flt;
	}

	public void setFlt(String flt) {
		this.flt = flt;
	}

	public String getAirCode() {
		return airCode;
	}

	public void setAirCode(String airCode) {
		this.airCode = airCode;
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

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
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

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getFlightDelayTime() {
		return flightDelayTime;
	}

	public void setFlightDelayTime(String flightDelayTime) {
		this.flightDelayTime = flightDelayTime;
	}

	public String getStartFlightDate() {
		return startFlightDate;
	}

	public void setStartFlightDate(String startFlightDate) {
		this.startFlightDate = startFlightDate;
	}

	public String getStartAirCode() {
		return startAirCode;
	}

	public void setStartAirCode(String startAirCode) {
		this.startAirCode = startAirCode;
	}

	public String getStartCityName() {
		return startCityName;
	}

	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getFloatFactor() {
		return floatFactor;
	}

	public void setFloatFactor(String floatFactor) {
		this.floatFactor = floatFactor;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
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

	public String getAdChannel() {
		return adChannel;
	}

	public void setAdChannel(String adChannel) {
		this.adChannel = adChannel;
	}

	/**
	 * Auto-unboxes checkDuplicate, so a null field throws NullPointerException here instead of
	 * returning false.
	 */
	public boolean getCheckDuplicate() {
		return checkDuplicate;
	}

	/**
	 * Takes a primitive, so after this call the field cannot be null and both the getter and the
	 * monitor can unbox it.
	 */
	public void setCheckDuplicate(boolean checkDuplicate) {
		this.checkDuplicate = checkDuplicate;
	}

	public String getSpeedyOrderType() {
		return speedyOrderType;
	}

	public void setSpeedyOrderType(String speedyOrderType) {
		this.speedyOrderType = speedyOrderType;
	}

	public String getSpeedyOrderId() {
		return speedyOrderId;
	}

	public void setSpeedyOrderId(String speedyOrderId) {
		this.speedyOrderId = speedyOrderId;
	}

	/**
	 * Unboxes isMeetingOrder, so a null field throws NullPointerException.
	 */
	public boolean getIsMeetingOrder() {
		return isMeetingOrder;
	}

	public void setIsMeetingOrder(boolean isMeetingOrder) {
		this.isMeetingOrder = isMeetingOrder;
	}

	public String getMeetingCouponId() {
		return meetingCouponId;
	}

	public void setMeetingCouponId(String meetingCouponId) {
		this.meetingCouponId = meetingCouponId;
	}

	public String getPartyInvitationId() {
		return partyInvitationId;
	}

	public void setPartyInvitationId(String partyInvitationId) {
		this.partyInvitationId = partyInvitationId;
	}

	public String getSettleCenterCode() {
		return settleCenterCode;
	}

	public void setSettleCenterCode(String settleCenterCode) {
		this.settleCenterCode = settleCenterCode;
	}

	public String getCarPurposeName() {
		return carPurposeName;
	}

	public void setCarPurposeName(String carPurposeName) {
		this.carPurposeName = carPurposeName;
	}

	public String getPayerId() {
		return payerId;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	/**
	 * Unboxes payMode; a null field throws NullPointerException here.
	 */
	public int getPayMode() {
		return payMode;
	}

	/**
	 * Primitive parameter, so the stored payMode is non-null afterwards; for example,
	 * setPayMode(1) followed by getPayMode() returns 1.
	 */
	public void setPayMode(int payMode) {
		this.payMode = payMode;
	}

	/**
	 * Unboxes acceptCooperation; a null field throws NullPointerException.
	 */
	public boolean getAcceptCooperation() {
		return acceptCooperation;
	}

	public void setAcceptCooperation(boolean acceptCooperation) {
		this.acceptCooperation = acceptCooperation;
	}

	public String getPreOrderId() {
		return preOrderId;
	}

	public void setPreOrderId(String preOrderId) {
		this.preOrderId = preOrderId;
	}

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public String getProjectNum() {
		return projectNum;
	}

	public void setProjectNum(String projectNum) {
		this.projectNum = projectNum;
	}

	public String getCarUseRemark() {
		return carUseRemark;
	}

	public void setCarUseRemark(String carUseRemark) {
		this.carUseRemark = carUseRemark;
	}

	/**
	 * Returns the relative endpoint path for order creation; the value is a constant, so every
	 * instance reports the same path.
	 */
	@Override
	public String apiPath() {
		return "/resource/m/ucar/cdms/order/create";
	}

	/**
	 * Unboxes personNum; a null value throws NullPointerException instead of returning 0.
	 */
	public int getPersonNum() {
		return personNum;
	}

	/**
	 * Primitive parameter, so this always leaves personNum non-null.
	 */
	public void setPersonNum(int personNum) {
		this.personNum = personNum;
	}

	/**
	 * Collects the request fields plus two environment values into a String map and passes it to
	 * the wallet service's track call under the event name "CreateOrderParams". The request's own
	 * fields are not changed, and ctx is used only as the first argument to track.
	 */
	public void monitorCreateOrderParams(Context ctx) {

		// HashMap accepts null values, so the fields copied directly with put keep null as null
		// instead of dropping the key.
		Map<String, String> params = new HashMap<String, String>();
		params.put("serviceType", serviceType);
		// String.valueOf on the boxed Integer picks the Object overload, so 3 becomes "3" and null
		// becomes the text "null" instead of throwing.
		params.put("personNum", String.valueOf(personNum));
		// Through cashCouponId, String.valueOf also turns a null String into the text "null",
		// unlike the plain puts that follow, which store real nulls.
		params.put("carTypeIds", String.valueOf(carTypeIds));
		params.put("estimateDistance", String.valueOf(estimateDistance));
		params.put("estimateFee", String.valueOf(estimateFee));
		params.put("estimateOriginValue", String.valueOf(estimateOriginValue));
		params.put("planTime", String.valueOf(planTime));
		params.put("driver_message", String.valueOf(driver_message));
		params.put("cashCouponId", String.valueOf(cashCouponId));
		params.put("flt", flt);
		params.put("airCode", airCode);
		params.put("startCityId", startCityId);
		params.put("startpoint", startpoint);
		params.put("startPositionDetail", startPositionDetail);
		params.put("startlongitude", startlongitude);
		params.put("startlatitude", startlatitude);
		params.put("endCityId", endCityId);
		params.put("endPoint", endPoint);
		params.put("endPositionDetail", endPositionDetail);
		params.put("endlongitude", endlongitude);
		params.put("endlatitude", endlatitude);
		params.put("flightDate", flightDate);
		params.put("riding", riding);
		params.put("ridingTel", ridingTel);
		params.put("isRidingSMS", isRidingSMS);
		params.put("orderTime", orderTime);
		params.put("companyId", companyId);
		params.put("flightDelayTime", flightDelayTime);
		params.put("startFlightDate", startFlightDate);
		params.put("startAirCode", startAirCode);
		params.put("startCityName", startCityName);
		params.put("countryCode", countryCode);
		params.put("floatFactor", floatFactor);
		params.put("channelId", channelId);
		params.put("startCityCode", startCityCode);
		params.put("endCityCode", endCityCode);
		params.put("adChannel", adChannel);
		// The ! unboxes checkDuplicate, so a null field throws NullPointerException here and track
		// is never reached; true is recorded as "true" and false as "false".
		params.put("checkDuplicate", !checkDuplicate ? "false" : "true");
		params.put("speedyOrderType", speedyOrderType);
		params.put("speedyOrderId", speedyOrderId);
		// Same unboxing as checkDuplicate: isMeetingOrder must be non-null to get past this line.
		params.put("isMeetingOrder", !isMeetingOrder ? "false" : "true");
		params.put("meetingCouponId", meetingCouponId);
		params.put("partyInvitationId", partyInvitationId);
		params.put("settleCenterCode", settleCenterCode);
		params.put("carPurposeName", carPurposeName);
		params.put("costCenter", costCenter);
		params.put("projectNum", projectNum);
		params.put("carUseRemark", carUseRemark);
		params.put("payerId", payerId);
		// Like personNum, a null payMode is recorded as the text "null" and 2 as "2".
		params.put("payMode", String.valueOf(payMode));
		// acceptCooperation is unboxed as well and must be non-null.
		params.put("acceptCooperation", !acceptCooperation?"false":"true");
		params.put("preOrderId", preOrderId);
		params.put("taxiOrderNo", taxiOrderNo);
		// Not a request field: records whether the BooleanFlagStore flag named
		// Android_GateKeeper_NormalUse_HTTPS is set, as "true" or "false".
		params.put("is_https", BooleanFlagStore.isFlagged("Android_GateKeeper_NormalUse_HTTPS")?"true":"false");
		// Also taken from the environment: the current domain comes from PilotApp rather than from
		// this request.
		params.put("domain", PilotApp.getDomain());

		// Hands the completed map, including any null values, to the wallet service obtained from
		// ServiceLocator.
		ServiceLocator.getWalletService().track(ctx, "CreateOrderParams", params);

	}

	public String getTaxiOrderNo() {
		return taxiOrderNo;
	}

	public void setTaxiOrderNo(String taxiOrderNo) {
		this.taxiOrderNo = taxiOrderNo;
	}
}
