package com.lorvalix.rollorder.mapi.sendmessage;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks for the message the passenger already sent the driver of this order.
 */
public class UserHasSendMessageRequest extends HttpMapiRequest {
    private String orderId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/message/driver/get";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
