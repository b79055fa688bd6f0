package com.lorvalix.rollorder.mapi.rollorder;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Current state of one order being dispatched; the reply is a RollorderResponse.
 */
public class RollOrderRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/rollOrder";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
