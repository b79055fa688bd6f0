/*
 * Reports whether the device runs Android API level 11 (Honeycomb) or later, checked against the
 * running SDK version.
 */
package unnamed;

import android.annotation.TargetApi;

import com.edog.ELibrary;

/**
 * Util of compat
 */
public final class CompatUtils {
    static {
        ELibrary.getLibrary().i1("MTc2");
    }

    @TargetApi(11)
    public static boolean isHoneycombOrLater() {
       return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    }
}
