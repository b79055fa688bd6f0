/*
 * Static helper holder for time formatting, query building and the current_info value that
 * MonitorReportBuilder.buildDnsParams reads from getCurrentInfo.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.Map;

public final class MonitorUtils {

    static {
        ELibrary.getLibrary().i1("ODUx");
    }

    public static String formatTimestamp(long timestamp) {
        return null;
    }


    public static String getCurrentInfo() {
        return null;
    }

    public static String buildQuery(Map<String, String> event) {
        return null;
    }
}
