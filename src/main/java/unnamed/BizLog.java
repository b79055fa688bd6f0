/*
 * Static logging entry points for debug values, events and exceptions, plus an on/off switch.
 * Every method body is empty, so each call returns at once without output.
 */
package unnamed;

import com.edog.ELibrary;

public final class BizLog {
    static {
        ELibrary.getLibrary().i1("ODQy");
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void logDebug(String name, Object value) {
    }

    public static void logEvent(boolean report, String eventKey, Object eventCode, String eventValue, String eventType, String bussType) {
    }

    public static void logException(boolean report, String description, Throwable error, String tag, Object data, String type) {
    }
}
