/*
 * Turns text into a double, trimming it first, so " 2.5 " gives 2.5; bad text yields 0.
 */
package unnamed;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 0 for null, empty or non-numeric text.
     */
    public static double toDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
