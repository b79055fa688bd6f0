/*
 * Formats a millisecond duration as seconds with three decimals; Locale.US keeps the decimal
 * separator a dot on any device.
 */
package unnamed;

import com.edog.ELibrary;

public final class TimeFormatter {
    public static String formatDuration(long millis) {
        // Seconds with millisecond precision, e.g. 1234 -> "1.234".
        return String.format(java.util.Locale.US, "%.3f", millis / 1000.0);
    }
    static {
        ELibrary.getLibrary().i1("MjM0");
    }
}
