/*
 * Static wrapper around a SharedPreferences file named after the package plus "_monitorSDK". init
 * must run first; until then saves are skipped and reads return 0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class MonitorSpCache {

    private static SharedPreferences preferences = null;

    /**
     * Only the first context is used; later calls keep the existing preferences.
     */
    public static void init(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + "_monitorSDK", 0);
        }
    }

    public static void resetKey(String key) {
        long returnValue = 0L;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, (int) returnValue);
            editor.commit();
        }
    }

    public static void saveLong(String key, long value) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * Any exception, including preferences never initialized, yields 0, the same as a missing key.
     */
    public static long getLong(String key) {
        long returnValue = 0L;
        try {
            returnValue = preferences.getLong(key, 0);
        } catch (Exception e) {
            //这里捕获以后，不做任何操作，因为没有什么意义。
        }
        return returnValue;
    }
}
