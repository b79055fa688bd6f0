/*
 * Request bean for changing an order's estimated boarding position. It holds the order id,
 * boarding latitude and longitude, position text and detail, estimated distance and start city id,
 * all as strings, and its apiPath returns the modifyBoardPosition path under the order resource.
 * Each field is a plain private String with a matching getter and setter, none of which validates
 * or converts input, so coordinates and distance keep whatever text form the caller supplies.
 */
package com.lorvalix.rollorder.mapi.position;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class ModifyBoardPositionRequest extends HttpMapiRequest {
    private String orderId;
    private String estimateBoardLat;
    private String estimateBoardLon;
    private String estimateBoardPosition;
    private String estimateBoardPositionDetail;
    /**
     * Kept as a String here, unlike the Double used for the same name in ModifyDestinationRequest,
     * so callers must format the number themselves.
     */
    private String estimateDistance;
    private String startCityId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEstimateBoardLat() {
        return estimateBoardLat;
    }

    public void setEstimateBoardLat(String estimateBoardLat) {
        this.estimateBoardLat = estimateBoardLat;
    }

    public String getEstimateBoardLon() {
        return estimateBoardLon;
    }

    public void setEstimateBoardLon(String estimateBoardLon) {
        this.estimateBoardLon = estimateBoardLon;
    }

    public String getEstimateBoardPosition() {
        return estimateBoardPosition;
    }

    public void setEstimateBoardPosition(String estimateBoardPosition) {
        this.estimateBoardPosition = estimateBoardPosition;
    }

    public String getEstimateBoardPositionDetail() {
        return estimateBoardPositionDetail;
    }

    public void setEstimateBoardPositionDetail(String estimateBoardPositionDetail) {
        this.estimateBoardPositionDetail = estimateBoardPositionDetail;
    }

    public String getEstimateDistance() {
        return estimateDistance;
    }

    public void setEstimateDistance(String estimateDistance) {
        this.estimateDistance = estimateDistance;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/modifyBoardPosition";
    }
}
