/*
 * Request to the credit-card discount push-status path carrying a code and a push status. Both are
 * boxed and stay null until they are set.
 */
package com.lorvalix.homepage.mapi.creditcardpushstatus;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CreditcardPushStatusRequest extends HttpMapiRequest {
    private String code;

    /**
     *消息推送状态
     */
    private Integer pushStatus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Integer pushStatus) {
        this.pushStatus = pushStatus;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/creditCard/discount/pushStatus";
    }
}
