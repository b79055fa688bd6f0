/*
 * Maps one disk_cache row: a path and an expiry defaulting to Long.MAX_VALUE.
 */
package unnamed;

/**
 * 磁盘缓存行
 */
@Table(name = "disk_cache")
public final class DiskCacheEntry {
    @Column(name = "path")
    String path;
    @Column(name = "expires")
    private long expireTime = Long.MAX_VALUE;
}
