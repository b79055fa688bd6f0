/*
 * Static wrappers over one private SharedPreferences file. Each call opens the file by name and
 * reads or writes one string or long.
 */
package com.lorvalix.UCARDeviceSDK.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device SDK's own preferences (message cache, event id, push message ids).
 */
public final class PreferencesUtils {
    private static final String NAME = "ucar_device_sdk";

    private PreferencesUtils() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk asynchronously, so a following get sees
        // the value, but a crash may lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent. A key stored as another type throws
     * ClassCastException.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }
}
