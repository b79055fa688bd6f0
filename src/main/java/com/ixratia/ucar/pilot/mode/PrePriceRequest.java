/*
 * Carries the inputs for a fare estimate: estimated distance and time, start and end cities, order
 * time, car type, service type, airport code, coordinates, coupon ids, passenger mobile, company
 * and payer, pay mode, marketing id, channel and a cooperation flag.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class PrePriceRequest extends BaseEntry {

    public String estimateKilometer = "";
    public String estimateTime = "";

    public String cityId = "";
    public String endCityId = "";

    public String orderTime = "";
    public String carTypeId = "";
    public String type = "";
    public String airCode = "";
    /**
     * Coordinates are kept as strings, like most of the numeric inputs here.
     */
    public String endLat = "";
    public String endLon = "";
    public String startLat = "";
    public String startLon = "";

    public String meetingCouponId = "";

    public String cashCouponId = "";
    /**
     * estimateType, cashCouponType, payMode and requestChannel all start at 1.
     */
    public int estimateType = 1;
    public int cashCouponType = 1;

    /**
     * 乘车人的手机号码
     */
    public String passengerMobile = "";

    /**
     * 城市
     */
    public String startCityCode = "";
    /**
     * 城市
     */
    public String endCityCode = "";

    /**
     * 是否降级
     */
    public boolean isDegrade = false;
    /**
     * companyId alone starts null rather than empty.
     */
    public String companyId;
    public String payerId = "";
    public int payMode = 1;
    /**
     * 营销
     */
    public String marketingId = "";
    public int requestChannel = 1;

    public boolean acceptCooperation = false;
}
