/*
 * Abstract cache keyed by URL: subclasses map a URL to a File and remove it, and getCachedFile
 * returns that File only when it exists.
 */
package unnamed;

import java.io.File;

/**
 * 文件缓存管理器
 */
public abstract class FileCache {
    /**
     * 获取缓存文件
     */
    public abstract File getCacheFile(String url);

    /**
     * 移除缓存文件
     */
    public abstract void removeCache(String url);

    /**
     * 已缓存的文件, 未缓存时为null
     */
    public File getCachedFile(String url) {
        File file = getCacheFile(url);
        return file.exists() ? file : null;
    }
}
