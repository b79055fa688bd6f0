package unnamed;

/**
 * The cache service ImageLoader keeps for the app (setCacheManager / getCacheManager); the
 * callers only hold and hand it on.
 */
public interface CacheManager {
}
