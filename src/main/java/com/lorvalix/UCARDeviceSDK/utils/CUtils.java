/*
 * Static helpers that report on the device's network. getCurrentNetType maps the active connection
 * to a label: "wifi", "GPRS", "EDGE", "3G", "4G" or "default". isNetworkAvailable tells whether
 * the active connection is connected, and getPhoneIp returns the first non-loopback IPv4 address
 * of any interface. The two connectivity checks read the ConnectivityManager from the given
 * context and log through CLog. The methods share no state and can be called in any order.
 */
package com.lorvalix.UCARDeviceSDK.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 统计SDK公共类
 */
public class CUtils {

    /**
     * 网络状态
     * 
     * @param context 上下文
     * @return 网络类型
     */
    public static String getCurrentNetType(Context context) {
        // The result stays "default" for a null context, for no active network, for types other
        // than wifi or mobile, and for mobile subtypes not matched below.
        String type = "default";
        if (context == null) {
            CLog.d("网络类型：context is null");
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                type = "default";

            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = "wifi";

            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                // Mobile subtypes are grouped by generation: CDMA and GPRS give "GPRS", EDGE gives
                // "EDGE", UMTS, HSDPA and the EVDO variants give "3G", and LTE gives "4G". For
                // example, HSPA is not listed and yields "default".
                if (subType == TelephonyManager.NETWORK_TYPE_CDMA || subType == TelephonyManager.NETWORK_TYPE_GPRS) {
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

            // Written only when CLog's debug check passes.
            CLog.d("网络类型：" + type);
        }
        return type;
    }

    /**
     * 网络是否可用
     * 
     * @param context 上下文
     * @return true 可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // Stays false for a null context, a missing service or no active network.
        boolean isNetAvailable = false;
        if (context == null) {
            CLog.d("isNetworkAvailable：context is null");
        } else {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity != null) {
                    android.net.NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null) {
                        // Requires both isConnected and the CONNECTED state, so a network that is
                        // still connecting counts as unavailable.
                        if (info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                            isNetAvailable = true;
                        }
                    }
                }
            } catch (Exception e) {
                CLog.e("isNetworkAvailable exception ", e);
                // After an exception the method returns true rather than false.
                isNetAvailable = true;
            }
        }
        return isNetAvailable;
    }

    /**
     * 获得手机内网ip
     * 
     * @return ip地址
     */
    public static String getPhoneIp() {
        // Returned as "NONE" when no interface yields a match or the enumeration throws; the catch
        // below swallows the exception.
        String ip = "NONE";
        try {
            // The label lets the inner match leave both loops at once, so the first qualifying
            // address in enumeration order wins.
            steploop: for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        ip = inetAddress.getHostAddress().toString();
                        break steploop;
                    }
                }
            }
        } catch (Exception ex) {
        }

        return ip;
    }

}
