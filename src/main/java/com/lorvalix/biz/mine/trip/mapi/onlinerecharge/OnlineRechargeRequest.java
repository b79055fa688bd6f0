/*
 * Holds the order, company and pay mode for the online recharge path; the caller fills them before
 * sending.
 */
package com.lorvalix.biz.mine.trip.mapi.onlinerecharge;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks how a finished order can be paid online from the member's or the company's account.
 */
public class OnlineRechargeRequest extends HttpMapiRequest {
    private String orderId;
    private String companyId;
    /**
     * A primitive int, so it reads 0 when never set, unlike the string fields, which stay null.
     */
    private int payMode;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/onlineRecharge";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }
}
