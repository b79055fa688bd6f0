/*
 * Wraps the Android log behind a static switch and a shared tag. Every method checks enabled
 * first, so nothing is written until a caller sets enabled to true.
 */
package unnamed;

import android.util.Log;

public final class Logger {
   
    public static boolean enabled;
    public static String tag;
    static {
        // Logging starts off, and tag starts as "UCAR". Both are public, so callers can change
        // them at any time.
        Logger.enabled = false;
        Logger.tag = "UCAR";
    }
    public static void error(String message) {
        if(Logger.enabled) {
            Log.e(Logger.tag, message);
        }
    }

    public static void error(String message, Throwable error) {
        if(Logger.enabled) {
            Log.e(Logger.tag, message, error);
        }
    }

    public static void logException(String message, Exception exception) {
        if(Logger.enabled) {
            Log.e(Logger.tag, message, exception);
        }
    }

    public static void debug(String message) {
        if(Logger.enabled) {
            Log.d(Logger.tag, message);
        }
    }
}
