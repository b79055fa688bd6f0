/*
 * Static helpers on text and values; loading the class first runs one library call.
 */
package unnamed;

import com.edog.ELibrary;

public final class MiscUtils {
    static {
        ELibrary.getLibrary().i1("MTc3");
    }

    public static boolean isBlankText(String text) {
        return false;
    }

    public static Object unwrap(Object value) {
        return value;
    }


}
