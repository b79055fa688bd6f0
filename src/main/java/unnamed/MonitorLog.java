/*
 * Static log front end. Messages pass only while logging is enabled, which is off by default. They
 * go to the installed MonitorLogger if one is set, or otherwise to android.util.Log under a fixed
 * tag.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出类
 */
public final class MonitorLog {

    private static boolean enabled = false;

    private static String TAG = "UCAR_MONITOR_SDK";

    private static MonitorLogger logger = null;

    public static void setEnabled(boolean enable) {
        MonitorLog.enabled = enable;
    }

    /**
     * Passing null sends later messages back to android.util.Log.
     */
    public static void setLogger(MonitorLogger appLogger) {
        logger = appLogger;
    }

    public static void debug(String msg) {
        // With logging disabled, the message is dropped even when a logger is installed.
        if (enabled) {
            if (null != logger) {
                logger.debug(msg);
            } else {
                Log.d(TAG, msg);
            }
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            if (null != logger) {
                logger.warn(msg);
            } else {
                Log.w(TAG, msg);
            }
        }
    }

    public static void error(String msg, Throwable e) {
        if (enabled) {
            if (null != logger) {
                logger.error(msg, e);
            } else {
                Log.e(TAG, msg, e);
            }
        }
    }


    public static boolean isEnabled() {
        return enabled;
    }

}
