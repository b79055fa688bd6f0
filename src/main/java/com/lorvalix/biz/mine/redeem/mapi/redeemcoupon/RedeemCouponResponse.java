package com.lorvalix.biz.mine.redeem.mapi.redeemcoupon;

import java.io.Serializable;

/**
 * What the code was exchanged for, as the server words it.
 */
public class RedeemCouponResponse implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
