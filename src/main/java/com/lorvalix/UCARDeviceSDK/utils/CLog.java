package com.lorvalix.UCARDeviceSDK.utils;

import android.util.Log;

import com.lorvalix.UCARDeviceSDK.monitor.CMonitorClient;

/**
 * 
 * Simple logger covering the Android Log class, active only in debug mode
 */
public class CLog {

	/**
	 * A single tag for all SDK output, so logcat can be filtered on it.
	 */
	private static final String TAG = "DeviceSDK";

	/**
	 * Debug logger
	 * 
	 * @param msg
	 *            the string to put in the log
	 */
	public static void d(final String msg) {
		// Nothing is written unless CMonitorClient reports debug mode, so release builds produce
		// no log output.
		if (CMonitorClient.isDebug()) {
			Log.d(TAG, msg);
		}
	}

	/**
	 * Information logger
	 * 
	 * @param msg
	 *            the string to put in the log
	 */
	public static void i(final String msg) {
		if (CMonitorClient.isDebug()) {
			Log.i(TAG, msg);
		}
	}

	/**
	 * Error logger
	 * 
	 * @param msg
	 *            the string to put in the log
	 */
	public static void e(String msg) {
		if (CMonitorClient.isDebug()) {
			Log.e(TAG, msg);
		}
	}

	/**
	 * Error logger
	 * 
	 * @param msg
	 *            the string to put in the log
	 * @param throwable
	 *            the exception to get the stack trace from
	 */
	public static void e(String msg, Exception throwable) {
		if (CMonitorClient.isDebug()) {
			// Log.e appends the exception's stack trace after the message.
			Log.e(TAG, msg, throwable);
		}
	}
}
