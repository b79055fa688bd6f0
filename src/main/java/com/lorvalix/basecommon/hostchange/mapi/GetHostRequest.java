/*
 * Carries a type plus an error IP and port, all as strings, for a request whose endpoint is fixed
 * by the apiPath override of HttpMapiRequest.
 */
package com.lorvalix.basecommon.hostchange.mapi;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class GetHostRequest extends HttpMapiRequest {
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErrorIp() {
        return errorIp;
    }

    public void setErrorIp(String errorIp) {
        this.errorIp = errorIp;
    }

    public String getErrorPort() {
        return errorPort;
    }

    public void setErrorPort(String errorPort) {
        this.errorPort = errorPort;
    }


    private String type;
    private String errorIp;
    private String errorPort;


    /**
     * The path is a constant, so every instance targets the same endpoint whatever its fields
     * hold.
     */
    @Override
    public String apiPath() {
        return "/resource/m/ucar/base/hostPushMonitorData";
    }

}
