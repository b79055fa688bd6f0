/*
 * Serializable holder for a reply that names a push server entry, a monitor server entry and a
 * reconnect count; it has only getters and setters, so it is filled by whoever builds or
 * deserializes it.
 */
package com.lorvalix.basecommon.hostchange.mapi;

import java.io.Serializable;

public class GetHostResponse implements Serializable {

    private HostEntry pushServerIP;
    private HostEntry monitorServerIP;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int reconnectTimes;

    public HostEntry getPushServerIP() {
        return pushServerIP;
    }

    public void setPushServerIP(HostEntry pushServerIP) {
        this.pushServerIP = pushServerIP;
    }

    public HostEntry getMonitorServerIP() {
        return monitorServerIP;
    }

    public void setMonitorServerIP(HostEntry monitorServerIP) {
        this.monitorServerIP = monitorServerIP;
    }

    public int getReconnectTimes() {
        return reconnectTimes;
    }

    public void setReconnectTimes(int reconnectTimes) {
        this.reconnectTimes = reconnectTimes;
    }

}
