/*
 * Request naming an order and its isNewOrModify flag, bound by apiPath to the verify path that
 * sits beside the push path of UserSubmitMessageRequest.
 */
package com.lorvalix.rollorder.mapi.sendmessage;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UserSubmitMessageStatusRequest extends HttpMapiRequest {
    private String orderId;
    /**
     * Boxed, so it is null until a caller sets it.
     */
    private Integer isNewOrModify;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getIsNewOrModify() {
        return isNewOrModify;
    }

    public void setIsNewOrModify(Integer isNewOrModify) {
        this.isNewOrModify = isNewOrModify;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/message/driver/verify";
    }
}
