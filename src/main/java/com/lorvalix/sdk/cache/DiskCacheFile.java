/*
 * File standing for one disk-cache entry: it carries the entry's CacheEntity and a ProcessLock
 * held for it, close releases that lock, and commit hands the file to the DiskCache named after
 * its parent directory.
 */
package com.lorvalix.sdk.cache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import unnamed.CacheEntity;
import unnamed.DiskCache;
import unnamed.IoUtils;
import unnamed.ProcessLock;

public final class DiskCacheFile extends File implements Closeable {

    /**
     * 实际体
     */
    public CacheEntity cacheEntity;
    /**
     * 独立文件锁定
     */
    ProcessLock lock;

    public DiskCacheFile(CacheEntity entity, String pathname, ProcessLock lock) {
        super(pathname);
        this.cacheEntity = entity;
        this.lock = lock;
    }

    @Override
    public final void close() throws IOException {
        // closeQuietly keeps a failing lock release from throwing out of close.
        IoUtils.closeQuietly(lock);
    }

    public final DiskCacheFile commit() throws IOException {
        return getDiskCache().commitFile(this);
    }

    public final DiskCache getDiskCache() {
        // The cache is found by directory name, e.g. a file at cache/images/a1 belongs to the
        // cache named images, so the pathname must have a parent directory.
        return DiskCache.getDiskCache(getParentFile().getName());
    }

    public final CacheEntity getCacheEntity() {
        return cacheEntity;
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        // Releases the lock when the object is collected without close having been called.
        close();
    }
}
