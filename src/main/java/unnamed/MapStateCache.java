package unnamed;

/**
 * Map centre and zoom of the home map when it was last left, to restore on return.
 */
public final class MapStateCache {
    private static final MapStateCache instance = new MapStateCache();

    public CarInfo lastCenter;
    public float lastZoom;

    private MapStateCache() {
    }

    public static MapStateCache getInstance() {
        return instance;
    }
}
