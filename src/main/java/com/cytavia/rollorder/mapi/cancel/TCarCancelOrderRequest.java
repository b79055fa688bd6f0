/*
 * Holds the four values of one taxi-order cancel call, each null until its setter runs, and
 * apiPath gives the fixed server path the request goes to.
 */
package com.cytavia.rollorder.mapi.cancel;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Cancels one taxi order with the chosen reason (desc, descId) and the passenger's remark.
 */
public class TCarCancelOrderRequest extends HttpMapiRequest {
    private String orderId;
    /**
     * The reason as shown to the passenger; it travels together with descId, the id of the same
     * TCarReasonInfo entry.
     */
    private String desc;
    private String descId;
    private String remark;

    @Override
    public String apiPath() {
        // Fixed path that shares the cdms/order prefix with the roll, detail and pay requests.
        return "/resource/m/tcar/cdms/order/cancel";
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
