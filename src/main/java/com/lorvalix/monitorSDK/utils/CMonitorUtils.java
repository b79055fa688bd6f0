/*
 * Reads the device's active connection through ConnectivityManager. One method maps the connection
 * to a label string, and the other answers whether it is connected. Both return a fixed fallback
 * for a null Context, and both log through CMonitorLog, which prints only in debug mode.
 */
package com.lorvalix.monitorSDK.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;

/**
 * @description 监控SDK工具类
 */
public class CMonitorUtils {

    /**
     * Returns "wifi", "GPRS", "EDGE", "3G", "4G" or "default". "default" covers a null Context, no
     * active network, types other than Wi-Fi or mobile, and any mobile subtype not listed. For
     * example, a mobile connection with subtype NETWORK_TYPE_HSPA gives "default".
     */
    public static String getCurrentNetType(Context context) {
        String type = "default";// 默认为default
        if (context == null) {
            CMonitorLog.d("网络类型：context is null");
            return type;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            type = "default";
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = "wifi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            int subType = info.getSubtype();
            if (subType == TelephonyManager.NETWORK_TYPE_GPRS || subType == TelephonyManager.NETWORK_TYPE_CDMA) {
                type = "GPRS";
            } else if (subType == TelephonyManager.NETWORK_TYPE_EDGE) {
                type = "EDGE";
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                type = "3G";
            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
                type = "4G";
            } else {
                type = "default";
            }
        } else {
            type = "default";
        }
        CMonitorLog.d("网络类型：" + type);
        return type;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            CMonitorLog.d("isNetworkAvailable：context is null");
            return false;
        }
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                // Both isConnected() and state CONNECTED are required. A null manager or a null
                // active network leaves result false.
                if (info != null && info.isConnected() && info.getState() == State.CONNECTED) {
                    result = true;
                }
            }
        } catch (Exception e) {
            CMonitorLog.e("isNetworkAvailable exception ", e);
            // Any exception while querying yields true, so callers treat a failed query as
            // connected.
            result = true;
        }
        return result;
    }
}
