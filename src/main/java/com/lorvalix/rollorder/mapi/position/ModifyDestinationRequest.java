/*
 * Request bean for changing an order's destination. It carries the order id, a Boolean
 * checkOutCityFlag, start and end city ids, an airCode, an estimated distance and the actual
 * drop-off coordinates and position text, and its apiPath returns the modifyDestination path under
 * the order resource. Accessors only store and return values, except that estimateDistance has a
 * second setter taking a float. Unset fields stay null because every field is an object type.
 */
package com.lorvalix.rollorder.mapi.position;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class ModifyDestinationRequest extends HttpMapiRequest {

    private String orderId;
    /**
     * Boxed Boolean with an is-style getter; null means the flag was never set, and unboxing that
     * null into a boolean throws NullPointerException.
     */
    private Boolean checkOutCityFlag;
    private String startCityId;
    private String airCode;
    private String endCityId;
    /**
     * Double rather than double, so a missing distance remains null instead of 0.0.
     */
    private Double estimateDistance;
    private String actualOffLon;
    private String actualOffLat;
    private String actualOffPosition;
    private String actualOffPositionDetail;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Boolean isCheckOutCityFlag() {
        return checkOutCityFlag;
    }

    public void setCheckOutCityFlag(Boolean checkOutCityFlag) {
        this.checkOutCityFlag = checkOutCityFlag;
    }

    /**
     * @return the startCityId
     */
    public String getStartCityId() {
        return startCityId;
    }

    /**
     * @param startCityId the startCityId to set
     */
    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    /**
     * @return the airCode
     */
    public String getAirCode() {
        return airCode;
    }

    /**
     * @param airCode the airCode to set
     */
    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    /**
     * @return the endCityId
     */
    public String getEndCityId() {
        return endCityId;
    }

    /**
     * @param endCityId the endCityId to set
     */
    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    /**
     * @return the estimateDistance
     */
    public Double getEstimateDistance() {
        return estimateDistance;
    }

    /**
     * @param estimateDistance the estimateDistance to set
     */
    public void setEstimateDistance(Double estimateDistance) {
        this.estimateDistance = estimateDistance;
    }

    /**
     * Widens the float to double, which keeps the float's exact value, so 0.1f is stored as
     * 0.10000000149011612 rather than 0.1. A float, int or long argument selects this overload,
     * while a Double argument selects the other one.
     */
    public void setEstimateDistance(float estimateDistance) {
        this.estimateDistance = (double) estimateDistance;
    }

    public String getActualOffLon() {
        return actualOffLon;
    }

    public void setActualOffLon(String actualOffLon) {
        this.actualOffLon = actualOffLon;
    }

    public String getActualOffLat() {
        return actualOffLat;
    }

    public void setActualOffLat(String actualOffLat) {
        this.actualOffLat = actualOffLat;
    }

    public String getActualOffPosition() {
        return actualOffPosition;
    }

    public void setActualOffPosition(String actualOffPosition) {
        this.actualOffPosition = actualOffPosition;
    }

    public String getActualOffPositionDetail() {
        return actualOffPositionDetail;
    }

    public void setActualOffPositionDetail(String actualOffPositionDetail) {
        this.actualOffPositionDetail = actualOffPositionDetail;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/modifyDestination";
    }
}
