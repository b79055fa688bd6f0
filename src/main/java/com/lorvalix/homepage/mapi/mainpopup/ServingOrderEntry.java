/*
 * Serializable record of a placed order, used as the order field of the popup response. Fields are
 * public and also have getter and setter pairs, so they can be changed either way. Strings start
 * empty rather than null, except servingOrderDesc. Coordinates and ids are kept as text, so
 * callers must parse them before doing arithmetic. The wrapper fields isMulti, isCompany and
 * forwardType stay null until set.
 */
package com.lorvalix.homepage.mapi.mainpopup;

import java.io.Serializable;

public class ServingOrderEntry implements Serializable{

    //下单状态
    public String allotResult = "";
    /**
     * Has no getter or setter pair, so it is read and written only as a public field, and it
     * starts empty.
     */
    public String allotResultTaxi = "";
    //订单Id
    public String orderId = "";
    //下单时经纬度lat
    public String lat = "";
    //下单时经纬度lon
    public String lon = "";
    //下单的城市Id
    public String cityId = "";
    //目的地纬度
    public String estimateOffLat = "";
    //目的地经度
    public String estimateOffLon = "";
    /**
     * Starts null, so unboxing getIsMulti() into a primitive boolean throws NullPointerException
     * until a value is set; isCompany and forwardType behave the same way.
     */
    public Boolean isMulti;
    //伺服理由描述
    public String servingOrderDesc;
    public Boolean isCompany;
    //跳转业务类型
    public Integer forwardType;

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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLon() {
        return lon;
    }


    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Destination coordinates are stored as strings and start empty, so an empty string means no
     * destination was given.
     */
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

    public Boolean getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Boolean isMulti) {
        this.isMulti = isMulti;
    }

    public String getServingOrderDesc() {
        return servingOrderDesc;
    }

    public void setServingOrderDesc(String servingOrderDesc) {
        this.servingOrderDesc = servingOrderDesc;
    }

    public Boolean getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(Boolean isCompany) {
        this.isCompany = isCompany;
    }

    public Integer getForwardType() {
        return forwardType;
    }

    public void setForwardType(Integer forwardType) {
        this.forwardType = forwardType;
    }
}
