package com.cytavia.rollorder.mapi.rollorder;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Current state of one taxi order being dispatched; the reply is a TCarRollOrderResponse.
 */
public class TCarRollOrderRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/tcar/cdms/order/rollOrder";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
