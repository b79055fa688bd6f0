/*
 * Request carrying an order id, the text of a message for the driver and an isNewOrModify flag,
 * with apiPath returning the fixed relative path it targets.
 */
package com.lorvalix.rollorder.mapi.sendmessage;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UserSubmitMessageRequest extends HttpMapiRequest {
    private String orderId;
    private String mesageToDriver;
    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer isNewOrModify;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMesageToDriver() {
        return mesageToDriver;
    }

    public void setMesageToDriver(String mesageToDriver) {
        this.mesageToDriver = mesageToDriver;
    }

    public Integer getIsNewOrModify() {
        return isNewOrModify;
    }

    public void setIsNewOrModify(Integer isNewOrModify) {
        this.isNewOrModify = isNewOrModify;
    }

    @Override
    public String apiPath() {
        // Ends in push; the status request in this package uses the same prefix but ends in
        // verify.
        return "/resource/m/ucar/cdms/order/message/driver/push";
    }
}
