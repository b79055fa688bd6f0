/*
 * Asks the cancelReason endpoint about the single order named by orderId, the only field this
 * request adds.
 */
package com.lorvalix.rollorder.mapi.cancel;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CancelResonRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/cancelReason";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
