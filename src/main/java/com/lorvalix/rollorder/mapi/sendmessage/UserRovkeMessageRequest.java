package com.lorvalix.rollorder.mapi.sendmessage;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Withdraws the message sent to the driver of this order.
 */
public class UserRovkeMessageRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/message/driver/revoke";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
