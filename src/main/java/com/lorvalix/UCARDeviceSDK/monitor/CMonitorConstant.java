package com.lorvalix.UCARDeviceSDK.monitor;

/**
 * Limits of the monitor client.
 */
public final class CMonitorConstant {
    /** Most monitor messages kept in the queue while they wait to be sent. */
    public static final Integer MAX_NUM = 500;

    private CMonitorConstant() {}
}
