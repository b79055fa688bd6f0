package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * Log lines of the request library under the tag "Volley".
 */
public final class VolleyLog {
    private VolleyLog() {
    }

    public static void error(String format, Object... args) {
        Log.e("Volley", String.format(Locale.US, format, args));
    }
}
