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
}
