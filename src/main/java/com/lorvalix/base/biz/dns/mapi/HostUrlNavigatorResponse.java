/*
 * Response for the host-URL navigator endpoint. It extends the generic HttpMapiResponse, passes
 * its Content type straight through, and adds six strings for the hosts and IPs of the main URL,
 * the MAPI proxy, the push server and the interact service. Each getter returns exactly what its
 * setter last stored.
 */
package com.lorvalix.base.biz.dns.mapi;

import com.lorvalix.base.mapi.HttpMapiResponse;

public class HostUrlNavigatorResponse<Content> extends HttpMapiResponse<Content> {
    /**
     * All six fields stay null until their setters run, so callers should check them before
     * building addresses from them.
     */
    private String hostUrl;
    private String hostPushServerDomain;
    private String hostMapiProxyIp;
    private String hostPushServerIp;
    private String hostInteractDomain;
    private String hostInteractIp;

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }


    public String getHostPushServerDomain() {
        return hostPushServerDomain;
    }

    public void setHostPushServerDomain(String hostPushServerDomain) {
        this.hostPushServerDomain = hostPushServerDomain;
    }

    public String getHostMapiProxyIp() {
        return hostMapiProxyIp;
    }

    public void setHostMapiProxyIp(String hostMapiProxyIp) {
        this.hostMapiProxyIp = hostMapiProxyIp;
    }

    public String getHostPushServerIp() {
        return hostPushServerIp;
    }

    public void setHostPushServerIp(String hostPushServerIp) {
        this.hostPushServerIp = hostPushServerIp;
    }

    public String getHostInteractDomain() {
        return hostInteractDomain;
    }

    public void setHostInteractDomain(String hostInteractDomain) {
        this.hostInteractDomain = hostInteractDomain;
    }

    public String getHostInteractIp() {
        return hostInteractIp;
    }

    public void setHostInteractIp(String hostInteractIp) {
        this.hostInteractIp = hostInteractIp;
    }
}
