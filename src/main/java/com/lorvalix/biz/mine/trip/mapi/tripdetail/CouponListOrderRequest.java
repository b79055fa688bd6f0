/*
 * Query parameters for the coupons usable on an order, sent to the coupon order-list path. Because
 * the class is Serializable, the same request object can travel in an Intent and be sent again
 * with a new page number.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

import java.io.Serializable;

/**
 * One page of the coupons the member can use for an order (city, car, service, amount, time).
 * Serializable, because the coupon picker gets the request in an Intent to load further pages.
 */
public class CouponListOrderRequest extends HttpMapiRequest implements Serializable {
    private String cityId;
    private String carId;
    private String serviceId;
    /**
     * A double, so it reads 0.0 when never set; the string fields stay null instead.
     */
    private double amount;
    private String orderTime;
    private String orderId;
    private String couponId;
    private String passengerMobile;
    private String companyId;
    /**
     * A free-form string passed through as set; no value is interpreted here.
     */
    private String flag;
    /**
     * Boxed Integer, so an unset page stays null rather than 0, which keeps "not given" apart from
     * page 0.
     */
    private Integer pageNo;
    private Integer pageSize;

    /**
     * Java serialization carries the fields of HttpMapiRequest only if that class is itself
     * Serializable; the fields declared here (strings, a double and Integers) always serialize.
     */
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/coupon/orderList";
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
