package unnamed;

/**
 * The default CacheManager, registered on first use of ImageLoader.getCacheManager().
 */
public final class CacheManagerImpl implements CacheManager {

    private static CacheManagerImpl instance;

    private CacheManagerImpl() {
    }

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new CacheManagerImpl();
        }
        ImageLoader.ServiceRegistry.setCacheManager(instance);
    }
}
