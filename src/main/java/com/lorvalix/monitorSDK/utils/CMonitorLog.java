package com.lorvalix.monitorSDK.utils;

import android.util.Log;

import com.lorvalix.monitorSDK.CMonitorChannel;

/**
 * Log
 */
public class CMonitorLog {

    /**
     * Every SDK message goes out under this one tag.
     */
    private static final String TAG = "UCAR";

    /**
     * debug.
     *
     * @param msg the message
     */
    public static void d(String msg) {
        // The debug flag is read on each call, so switching it takes effect at once; with it off,
        // all four methods log nothing.
        if (CMonitorChannel.getIntance().getIsDebug()) {
            Log.d(TAG, msg);
        }
    }

    /**
     * info.
     *
     * @param msg the message
     */
    public static void i(String msg) {
        if (CMonitorChannel.getIntance().getIsDebug()) {
            Log.i(TAG, msg);
        }
    }

    /**
     * error.
     *
     * @param msg the message
     */
    public static void e(String msg) {
        if (CMonitorChannel.getIntance().getIsDebug()) {
            Log.e(TAG, msg);
        }
    }

    /**
     * error with exception.
     *
     * @param msg       the message
     * @param throwable the throwable
     */
    public static void e(String msg, Exception throwable) {
        if (CMonitorChannel.getIntance().getIsDebug()) {
            Log.e(TAG, msg, throwable);
        }
    }
}
