/*
 * Request that carries a mobile number, a type string and a country code for the validate-code
 * endpoint. Each field starts as an empty string and has a plain getter and setter.
 */
package com.ixratia.ucar.activity.login.mapi;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class VerifyCodeHttpRequest extends HttpMapiRequest {
    // 手机号
    public String mobile = "";
    /**
     * Stored as given; this class neither checks nor interprets its value.
     */
    public String type = "";
    // 国家代码
    public String countryCode = "";

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/base/validatecode";
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
