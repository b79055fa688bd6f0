/*
 * Holds one shared scale value through the holder's single instance; the private constructor
 * allows no other instances.
 */
package unnamed;

public final class ScaleConfig {
    public float scale;

    public static final class ScaleConfigHolder {
        private static ScaleConfig instance = new ScaleConfig();

        public static ScaleConfig getInstance() {
            return instance;
        }
    }

    private ScaleConfig() {
    }
}
