package com.ixratia.ucar.activity.login.mapi;

import java.io.Serializable;

/**
 * Serializable verification-code response with a message, the code and a channel number. Its
 * fields and accessors match the other response holders here field for field, and each field
 * defaults to an empty string.
 */
public class VerifyCodeHttpResponse implements Serializable {
    // 响应消息描述
    public String verifyCodeMsg = "";
    public String verifyCode = "";
    // 渠道号
    public String channelNum = "";

    public String getVerifyCodeMsg() {
        return verifyCodeMsg;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getChannelNum() {
        return channelNum;
    }

    /**
     * A plain assignment, so null may replace the empty default.
     */
    public void setVerifyCodeMsg(String verifyCodeMsg) {
        this.verifyCodeMsg = verifyCodeMsg;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

}
