package unnamed;

/**
 * The record a DiskCacheFile belongs to; the cache files only carry it along.
 */
public final class CacheEntity {
}
