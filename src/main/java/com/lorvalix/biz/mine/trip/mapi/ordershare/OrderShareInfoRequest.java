package com.lorvalix.biz.mine.trip.mapi.ordershare;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks for the texts to share a finished trip with, for one share activity.
 */
public class OrderShareInfoRequest extends HttpMapiRequest {
    private String orderId;
    private String activityId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/share/info";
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
