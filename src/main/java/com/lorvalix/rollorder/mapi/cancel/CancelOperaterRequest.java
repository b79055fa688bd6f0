/*
 * Carries the cancel call for one order: orderId picks the order, and desc and descId carry the
 * chosen reason as text and as its id.
 */
package com.lorvalix.rollorder.mapi.cancel;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Cancels an order with the chosen reason text and its id.
 */
public class CancelOperaterRequest extends HttpMapiRequest {
    private String orderId;
    private String desc;
    /**
     * Set separately from desc, and nothing here checks that the two match.
     */
    private String descId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/cancel";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescId() {
        return descId;
    }

    public void setDescId(String descId) {
        this.descId = descId;
    }
}
