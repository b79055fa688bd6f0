/*
 * Request for a login verification code sent to a mobile number, with its relative endpoint given
 * by apiPath.
 */
package com.ixratia.ucar.activity.login.mapi;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class ValidCodeHttpRequest extends HttpMapiRequest {
    /**
     * Has no default, so it stays null until setMobile is called.
     */
    public String mobile;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/base/validCode4Login";
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

}
