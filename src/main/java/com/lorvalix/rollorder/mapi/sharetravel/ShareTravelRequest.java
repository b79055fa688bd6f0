package com.lorvalix.rollorder.mapi.sharetravel;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks for the texts to share the trip in progress with.
 */
public class ShareTravelRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/share/travel";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
