/*
 * Carries the result of the serving-order check: allot result, order id, city id, and current and
 * estimated drop-off coordinates as strings. It also holds multi and company flags, a forward type
 * and a description. The String fields other than servingOrderDesc start as empty strings, so
 * reading them before they are set gives "" rather than null.
 */
package com.lorvalix.homepage.mapi.checkorder;

import java.io.Serializable;

public class CheckOrderResponse implements Serializable {
    /**
     * The empty-string defaults mean callers test for emptiness, not null, on these seven fields.
     */
    private String allotResult = "";
    private String orderId = "";
    private String lat = "";
    private String lon = "";
    private String cityId = "";
    private String estimateOffLat = "";
    private String estimateOffLon = "";
    private boolean isMulti;
    private boolean isCompany;
    /**
     * Defaults to 0, which is neither of the constants 1 and 2 that CheckOrderRequest defines.
     */
    private int forwardType;
    /**
     * Unlike the other strings this one has no default and stays null until it is set.
     */
    private String servingOrderDesc;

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

    /**
     * The boolean accessors use the getIsX and setIsX form instead of isX, so property-based
     * mapping sees them under the names isMulti and isCompany.
     */
    public boolean getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(boolean multi) {
        isMulti = multi;
    }

    public boolean getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(boolean company) {
        isCompany = company;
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
