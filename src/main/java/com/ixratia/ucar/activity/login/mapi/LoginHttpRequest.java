/*
 * Holds the parameters for the login request: the device's identity, the verification code, the
 * app version, the channel and the country code. Each is a public field with a matching getter and
 * setter. The String fields start as empty strings and version starts at 0, so a field that is
 * never set is not null. apiPath supplies the relative login endpoint to the HttpMapiRequest base.
 */
package com.ixratia.ucar.activity.login.mapi;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class LoginHttpRequest extends HttpMapiRequest {
    /**
     * flag has no comment of its own, and this class gives it no meaning beyond storing the string
     * it is set to.
     */
    public String flag = "";
    // 登录手机的imei串号
    public String imei = "";
    // 验证码
    public String verifycode = "";
    // app版本号
    public String androidAPK = "";
    // 登录手机的mac地址
    public String mac = "";
    // 版本
    public int version = 0;
    // 渠道Id
    public String channelId = "";
    // 设备型号
    public String deviceModel = "";
    // 设备号
    public String deviceNo = "";
    // 国家代码
    public String countryCode = "";

    /**
     * The setters assign directly and do no checking, so passing null replaces the empty default.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public void setAndroidAPK(String androidAPK) {
        this.androidAPK = androidAPK;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFlag() {
        return flag;
    }

    public String getImei() {
        return imei;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public String getAndroidAPK() {
        return androidAPK;
    }

    public String getMac() {
        return mac;
    }

    public int getVersion() {
        return version;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * The path is relative and is returned unchanged on every call.
     */
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/base/login";
    }

}
