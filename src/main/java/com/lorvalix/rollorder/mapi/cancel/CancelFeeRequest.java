package com.lorvalix.rollorder.mapi.cancel;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks what cancelling this order would cost before the passenger confirms.
 */
public class CancelFeeRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/cancelFee";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
