package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Tells the server the trip was shared, so the share reward of the activity is granted.
 */
public class OrderShareCommitRequest extends HttpMapiRequest {
    private String orderId;
    private String activityId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/share/commit";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
