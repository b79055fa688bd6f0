package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
            else if(ni.getType() == 1) {
                s = "wifi";
            }
            else if(ni.getType() == 0) {
                // Only the listed subtype codes map to a generation label.
                int subtype = ni.getSubtype();
                if(subtype == 4 || subtype == 1) {
                    s = "GPRS";
                }
                else if(subtype == 2) {
                    s = "EDGE";
                }
                else if(subtype == 3 || subtype == 8 || subtype == 6 || subtype == 5 || subtype == 12) {
                    s = "3G";
                }
                else if(subtype == 13) {
                    s = "4G";
                }
                else {
                    s = "default";
                }
            }
            else {
                s = "default";
            }

            Logger.debug("\u7f51\u7edc\u7c7b\u578b\uff1a" + s);
        }

        return s;
    }
}
