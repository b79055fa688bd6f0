/*
 * Request body for the fee estimate call, sent to the path that apiPath returns. It carries route
 * points and city ids and codes, order time and type, car types, coupon and marketing ids,
 * payment, passenger and company details. It also carries flags for the estimate type, the request
 * channel, off-peak degradation and carpooling. Most string fields start as "" so they are never
 * null unless set so; payerId starts null and the int and boolean fields start at 0 and false.
 */
package com.lorvalix.order.mapi.estimate;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 *预估费用服务 请求的数据
 */

public class EstimateRequest extends HttpMapiRequest {

    //使用优惠券
    public static final int USE_COUPON = 1;

    //不使用优惠券
    public static final int UNUSE_COUPON = 2;

    /**
     * ESTIMATE_COMPOSE and ESTIMATE_FEE are the two values meant for estimateType; an unset
     * estimateType is 0, which matches neither.
     */
    public static final int ESTIMATE_COMPOSE=1;

    //普通请求费用
    public static final int ESTIMATE_FEE=2;

    //普通请求渠道
    public static final int REQUEST_CHANNEL_COMMON =1;

    //自定义请求渠道
    public static final int REQUEST_CHANNEL_CUSTOM=2;

    //一键回机场
    public static final int REQUEST_CHANNEL_ONE_KEY_BACK=3;


    /**
     *预估 公里数
     */
    private String estimateKilometer="";

    /**
     *预估时间
     */
    private String estimateTime="";

    /**
     * 城市id
     */
    private String cityId="";

    /**
     * 送达城市id
     */
    private String endCityId="";

    /**
     *订单时间
     */
    private String orderTime="";

    /**
     *机场code
     */
    private String airCode="";

    /**
     *车型id
     */
    private String carTypeIds="";

    /**
     *预约类型
     */
    private String type="";

    /**
     *终点 纬度
     */
    private String endLat="";

    /**
     *终点 经度
     */
    private String endLon="";

    /**
     * 现金券id
     */
    private String cashCouponId="";

    /**
     * Plain int with no constants of its own; it stays 0 until set.
     */
    private int cashCouponType;//现金券类型

    /**
     * 预估费用类型 ESTIMATE_COMPOSE 2:普通请求费用
     */
    private int estimateType;

    /**
     * 公司id
     */
    private String companyId="";


    /**
     * 开始点的 纬度
     */
    private String startLat="";

    /**
     * 开始点的 经度
     */
    private String startLon="";

    /**
     * 开始点的 cityCode
     */
    private String startCityCode="";


    /**
     * 结束点的 cityCode
     */
    private String endCityCode="";

    /**
     * 节日（会议）优惠券
     */
    private String meetingCouponId="";


    /**
     * 乘车人的手机号
     */
    private String passengerMobile="";

    /**
     * 是否 错峰过来的  true 是 ，   false 否
     */
    private boolean degrade;

    /**
     * 营销活动id
     */
    private String marketingId="";

    /**
     * 乘客id
     */
    private String payerId;


    /**
     * 用车支付方式
     */
    private int payMode;

    /**
     * 来源，见 REQUEST_CHANNEL_*
     */
    private int requestChannel;

    /**
     * 是否去拼车
     */
    private boolean acceptCooperation;
    /**
     * Relative path of the estimate endpoint, returned for the HttpMapiRequest base class to use.
     */
    @Override
    public String apiPath() {
        return "/resource/m/ucar/price/product/estimatefee";
    }

    public String getEstimateKilometer() {
        return estimateKilometer;
    }

    /**
     * Kilometres are carried as a string, so the caller formats the number.
     */
    public void setEstimateKilometer(String estimateKilometer) {
        this.estimateKilometer = estimateKilometer;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    /**
     * Time is also carried as a string rather than a number.
     */
    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getAirCode() {
        return airCode;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public String getCarTypeIds() {
        return carTypeIds;
    }

    /**
     * Takes a single string even though the name is plural; any joining of several ids happens in
     * the caller.
     */
    public void setCarTypeIds(String carTypeIds) {
        this.carTypeIds = carTypeIds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    /**
     * Returns "" rather than null when no coupon was set.
     */
    public String getCashCouponId() {
        return cashCouponId;
    }

    public void setCashCouponId(String cashCouponId) {
        this.cashCouponId = cashCouponId;
    }

    public int getCashCouponType() {
        return cashCouponType;
    }

    public void setCashCouponType(int cashCouponType) {
        this.cashCouponType = cashCouponType;
    }

    public int getEstimateType() {
        return estimateType;
    }

    /**
     * Expected to be ESTIMATE_COMPOSE (1) or ESTIMATE_FEE (2).
     */
    public void setEstimateType(int estimateType) {
        this.estimateType = estimateType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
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

    public String getMeetingCouponId() {
        return meetingCouponId;
    }

    public void setMeetingCouponId(String meetingCouponId) {
        this.meetingCouponId = meetingCouponId;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public boolean getDegrade() {
        return degrade;
    }

    /**
     * The field's own javadoc says true means the request arrived through off-peak degradation.
     */
    public void setDegrade(boolean degrade) {
        this.degrade = degrade;
    }

    public String getMarketingId() {
        return marketingId;
    }

    public void setMarketingId(String marketingId) {
        this.marketingId = marketingId;
    }

    /**
     * Unlike most string fields here, this returns null until set.
     */
    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getRequestChannel() {
        return requestChannel;
    }

    /**
     * Expected to be one of REQUEST_CHANNEL_COMMON (1), REQUEST_CHANNEL_CUSTOM (2) or
     * REQUEST_CHANNEL_ONE_KEY_BACK (3); unset it reads 0.
     */
    public void setRequestChannel(int requestChannel) {
        this.requestChannel = requestChannel;
    }

    public boolean getAcceptCooperation() {
        return acceptCooperation;
    }

    /**
     * Carries the user's carpool choice into the estimate.
     */
    public void setAcceptCooperation(boolean acceptCooperation) {
        this.acceptCooperation = acceptCooperation;
    }
}
