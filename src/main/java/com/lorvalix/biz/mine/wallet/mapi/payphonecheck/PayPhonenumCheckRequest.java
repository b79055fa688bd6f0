/*
 * Request that sends one mobile number string to a fixed recharge endpoint path.
 */
package com.lorvalix.biz.mine.wallet.mapi.payphonecheck;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PayPhonenumCheckRequest extends HttpMapiRequest {
    /**
     * Null until setMobile is called; no format check is made here.
     */
    private String mobile;
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/rechargeval";
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
