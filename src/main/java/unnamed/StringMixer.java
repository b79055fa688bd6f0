/*
 * Declares mix of two strings; as written it returns null.
 */
package unnamed;

import com.edog.ELibrary;

public final class StringMixer {

    static {
        ELibrary.getLibrary().i1("ODU2");
    }

    public static String mix(String left, String right) {
        return null;
    }
}
