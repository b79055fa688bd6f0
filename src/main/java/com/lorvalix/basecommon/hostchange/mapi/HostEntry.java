package com.lorvalix.basecommon.hostchange.mapi;

import java.io.Serializable;

/**
 * One server address handed out by the host service.
 */
public class HostEntry implements Serializable {
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
