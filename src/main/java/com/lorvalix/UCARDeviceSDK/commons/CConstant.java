package com.lorvalix.UCARDeviceSDK.commons;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared constants of the device SDK.
 */
public final class CConstant {
    /** The time format of the monitor messages. */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private CConstant() {}
}
