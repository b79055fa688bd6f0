package unnamed;

import com.edog.ELibrary;

public final class TimeFormatter {
    public static String formatDuration(long millis) {
        return null;
    }
    static {
        // Runs once when the class first loads, before formatDuration is first called.
        ELibrary.getLibrary().i1("MjM0");
    }
}
