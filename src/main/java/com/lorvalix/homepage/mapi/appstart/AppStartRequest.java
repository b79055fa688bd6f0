/*
 * Holds the start-up report for the appStart endpoint. apiPath always returns the same fixed path,
 * and the five fields are plain values set through the setters.
 */
package com.lorvalix.homepage.mapi.appstart;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Sent once at start with the device, system and app versions and the channel.
 */
public class AppStartRequest extends HttpMapiRequest {
    private String imei;
    /**
     * A whole number, unlike appVersion, which is kept as text. It reads 0 if never set, while the
     * string fields stay null.
     */
    private int version;
    private String appVersion;
    private String channelId;
    private String mac;

    @Override
    public String apiPath() {
        // The fixed path; no field changes it.
        return "/resource/m/ucar/base/appStart";
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
