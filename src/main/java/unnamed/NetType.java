/*
 * Maps the device's active network to a short label: "wifi", "GPRS", "EDGE", "3G", "4G" or
 * "default". getCurrentNetType reads the active NetworkInfo from ConnectivityManager. It picks the
 * label from the network type and, for mobile networks, from the subtype, then logs the result
 * through Logger. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public  final class NetType {
    /**
     * Always returns a label; "default" covers a null context, no active network, unknown types
     * and unlisted subtypes.
     */
    public static String getCurrentNetType(Context context) {
        String s = "default";
        if(context == null) {
            Logger.debug("\u7f51\u7edc\u7c7b\u578b\uff1acontext is null");
        }
        else {
            // Assumes a non-null manager from the context.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if(ni == null) {
                s = "default";
            }
            else if(ni.getType() == ConnectivityManager.TYPE_WIFI) {
                s = "wifi";
            }
            else if(ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Only the listed subtype codes map to a generation label.
                int subtype = ni.getSubtype();
                // CDMA is grouped with GPRS here, so a CDMA subtype also reports "GPRS".
                if(subtype == TelephonyManager.NETWORK_TYPE_CDMA || subtype == TelephonyManager.NETWORK_TYPE_GPRS) {
                    s = "GPRS";
                }
                else if(subtype == TelephonyManager.NETWORK_TYPE_EDGE) {
                    s = "EDGE";
                }
                else if(subtype == TelephonyManager.NETWORK_TYPE_UMTS || subtype == TelephonyManager.NETWORK_TYPE_HSDPA || subtype == TelephonyManager.NETWORK_TYPE_EVDO_A || subtype == TelephonyManager.NETWORK_TYPE_EVDO_0 || subtype == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    // UMTS, HSDPA and the three EVDO revisions all give "3G"; for example, an
                    // HSDPA subtype lands here.
                    s = "3G";
                }
                else if(subtype == TelephonyManager.NETWORK_TYPE_LTE) {
                    s = "4G";
                }
                else {
                    // Mobile subtypes that are not listed, such as HSPA or HSUPA, fall back to
                    // "default".
                    s = "default";
                }
            }
            else {
                s = "default";
            }

            // Only the non-null context path reaches this log line; a null context logs its own
            // message instead.
            Logger.debug("\u7f51\u7edc\u7c7b\u578b\uff1a" + s);
        }

        return s;
    }
}
