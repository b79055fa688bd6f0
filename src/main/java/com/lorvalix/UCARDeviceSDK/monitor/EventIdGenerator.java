package com.lorvalix.UCARDeviceSDK.monitor;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of the device SDK's monitor events. The first use continues from the id that
 * UCarApplication stored (CMonitorUtil.getEventId), leaving a gap of 10 for ids given out since.
 */
public final class EventIdGenerator {
    private static AtomicLong currentEventId;

    private EventIdGenerator() {}

    private static synchronized AtomicLong counter() {
        if (currentEventId == null) {
            currentEventId = new AtomicLong(CMonitorUtil.getEventId() + 10L);
        }
        return currentEventId;
    }

    public static long currentEventId() {
        return counter().get();
    }

    public static String nextEventId() {
        return String.valueOf(counter().incrementAndGet());
    }
}
