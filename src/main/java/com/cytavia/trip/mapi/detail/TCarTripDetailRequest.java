/*
 * Asks for the details of one taxi order by orderId, which stays null until setOrderId runs;
 * apiPath gives the fixed server path.
 */
package com.cytavia.trip.mapi.detail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class TCarTripDetailRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/tcar/cdms/order/detail";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
