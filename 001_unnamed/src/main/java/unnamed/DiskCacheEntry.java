package unnamed;

/**
 * 磁盘缓存行
 */
@DbTable(name = "disk_cache")
public final class DiskCacheEntry {
    @DbColumn(name = "path")
    String path;
    /**
     * Defaults to Long.MAX_VALUE when no expiry is set.
     */
    @DbColumn(name = "expires")
    private long expireTime = Long.MAX_VALUE;
}
