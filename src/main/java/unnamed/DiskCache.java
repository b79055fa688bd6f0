/*
 * Maps each URL to one file inside a folder, named by the MD5 of the URL, and keeps one shared
 * instance per folder name in a static map. saveToCache streams the download through
 * ImageStreamOpener into a sibling ".tmp" file and renames it to the final name only after a full
 * copy, so it never leaves a partial file under the name getCacheFile returns. commitFile applies
 * the same rename step to a DiskCacheFile that was written elsewhere.
 */
package unnamed;

import com.lorvalix.sdk.cache.DiskCacheFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * A folder of cached files, one per URL. getDiskCache gives the cache of a folder under the app's
 * cache directory (CacheDirUtils); DiskImageCache keeps the image queue's files.
 */
public abstract class DiskCache {

    private static final HashMap<String, DiskCache> caches = new HashMap<String, DiskCache>();

    /**
     * The lock on the class is the only guard on the map. Repeated names get the same instance,
     * and the first call for a name creates its folder.
     */
    public static synchronized DiskCache getDiskCache(String dirName) {
        DiskCache cache = caches.get(dirName);
        if (cache == null) {
            cache = new FolderCache(CacheDirUtils.getDiskCacheDir(dirName));
            caches.put(dirName, cache);
        }
        return cache;
    }

    public abstract File getCacheFile(String url);

    public abstract void saveToCache(String url);

    /**
     * A file written under a ".tmp" name gets its final name; the result is the renamed file.
     */
    public DiskCacheFile commitFile(DiskCacheFile file) throws IOException {
        String path = file.getAbsolutePath();
        if (!path.endsWith(".tmp")) {
            return file;
        }
        // Drops the four characters of ".tmp", so "dir/ab.tmp" is renamed to "dir/ab".
        File target = new File(path.substring(0, path.length() - 4));
        if (!file.renameTo(target)) {
            throw new IOException("commit failed: " + path);
        }
        // The new DiskCacheFile keeps the cache entity of the temporary one.
        return new DiskCacheFile(file.getCacheEntity(), target.getAbsolutePath(), null);
    }

    private static final class FolderCache extends DiskCache {
        private final File directory;

        FolderCache(File directory) {
            this.directory = directory;
            // The mkdirs result is not checked, and a folder that already exists is left as it is.
            directory.mkdirs();
        }

        @Override
        public File getCacheFile(String url) {
            return new File(directory, Md5Util.md5(url));
        }

        @Override
        public void saveToCache(String url) {
            File file = getCacheFile(url);
            // An existing file counts as cached, so it is never downloaded again or refreshed.
            if (file.exists()) {
                return;
            }
            File tmpFile = new File(file.getAbsolutePath() + ".tmp");
            try {
                InputStream in = new ImageStreamOpener(ImageLoader.getContext()).openStream(url);
                if (in == null) {
                    return;
                }
                OutputStream out;
                try {
                    out = new FileOutputStream(tmpFile);
                } catch (IOException e) {
                    // The input is closed here because the outer catch only deletes the temporary
                    // file.
                    IoUtils.closeQuietly(in);
                    throw e;
                }
                boolean copied;
                try {
                    copied = IoUtils.copy(in, out);
                } finally {
                    IoUtils.closeQuietly(out);
                    IoUtils.closeQuietly(in);
                }
                // A failed copy or a failed rename removes the temporary file, so the final name
                // only ever appears through a successful rename.
                if (!copied || !tmpFile.renameTo(file)) {
                    tmpFile.delete();
                }
            } catch (IOException e) {
                tmpFile.delete();
            }
        }
    }
}
