/*
 * Treats null, empty and whitespace-only strings as empty.
 */
package unnamed;

public final class StringUtils2 {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
