/*
 * Request whose apiPath returns a fixed fee-structure path and whose single field, orderId, is the
 * only value it carries.
 */
package com.cytavia.trip.mapi.tcartripfeedetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class TCarTripFeeDetailRequest extends HttpMapiRequest {
    /**
     * Null until setOrderId is called.
     */
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/tcar/cdms/order/feeStructure";
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
