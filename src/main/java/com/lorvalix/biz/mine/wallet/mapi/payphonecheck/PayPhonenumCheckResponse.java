/*
 * Holds a phone check result: a support flag and a message string.
 */
package com.lorvalix.biz.mine.wallet.mapi.payphonecheck;

import java.io.Serializable;

public class PayPhonenumCheckResponse implements Serializable {
    /**
     * Primitive boolean, so it reads false if never set; its getter is named getIsSupport.
     */
    private boolean isSupport;
    private String msg;

    public boolean getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(boolean isSupport) {
        this.isSupport = isSupport;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
