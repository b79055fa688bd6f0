/*
 * Holds one static method, formatText, which takes an int, a string and a pattern.
 */
package unnamed;

import com.edog.ELibrary;

public final class StringHelper {

    static {
        ELibrary.getLibrary().i1("OTg3");
    }

    public static String formatText(int type, String str, String pattern) {
        return null;
    }
}
