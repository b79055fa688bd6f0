/*
 * Writes the image behind a URL into the request queue's file cache. The image is copied into a
 * ".tmp" sibling file first, and that file is renamed onto the cache file only after the copy
 * reports success. getCacheFile delegates to the queue's FileCache, so this class and the queue
 * agree on file names.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 项目中的缓存管理
 */
public final class DiskImageCache extends DiskCache {

    /**
     * 内部的图片缓存
     */
    private RequestQueue imageCache;

    public DiskImageCache(RequestQueue imageCache) {
        this.imageCache = imageCache;
    }

    /**
     * 获取缓存文件
     *
     * @param url 缓存文件的URL地址
     */
    @Override
    public final File getCacheFile(String url) {
        FileCache cache = imageCache.cache;
        return cache.getCacheFile(url);
    }

    /**
     * 保存图片到缓存(Disk缓存)
     *
     * @param url 图片的存储路径
     */
    @Override
    public final void saveToCache(String url) {
        File mCacheFile = getCacheFile(url);
        // An existing cache file ends the call, so a cached URL is never fetched twice.
        if (mCacheFile.exists())
            return;

        // 先写入临时文件, 之后再重命名为缓存文件
        File tmpFile = new File(mCacheFile.getAbsolutePath() + ".tmp");
        boolean copied = false;
        boolean finished = false;
        InputStream stream = null;
        try {
            // 开启一个图片流
            try {
                ImageStreamOpener opener = new ImageStreamOpener(ImageLoader.getContext());
                stream = opener.openStream(url);
            } catch (IOException e) {
                e.printStackTrace();
                stream = null;
            }
            // A failed open returns early. The finally block still runs with copied false and
            // deletes the temp file.
            if (stream == null) {
                return;
            }
            // 处理下载内容
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tmpFile), 1024);
            try {
                copied = IoUtils.copy(stream, bos);
            } finally {
                // The buffered stream is closed before the rename in finally, so all buffered
                // bytes reach the temp file first.
                IoUtils.closeQuietly(bos);
            }
            finished = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                IoUtils.closeQuietly(stream);
            }
            // 只在复制成功后重命名
            boolean deleteTmp;
            // When the copy finished, the temp file is renamed if copied is true and deleted if
            // copied is false or the rename fails. When it did not finish, a false copied also
            // deletes it.
            if (finished) {
                deleteTmp = !copied || !tmpFile.renameTo(mCacheFile);
            } else {
                deleteTmp = copied && !tmpFile.renameTo(mCacheFile) || !copied;
            }
            if (deleteTmp) {
                tmpFile.delete();
            }
        }
    }

}
