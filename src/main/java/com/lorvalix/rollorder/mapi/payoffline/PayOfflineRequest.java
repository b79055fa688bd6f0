package com.lorvalix.rollorder.mapi.payoffline;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Tells the server the passenger pays this order to the driver directly.
 */
public class PayOfflineRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/payOffline";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
