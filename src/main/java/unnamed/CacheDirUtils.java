/*
 * Resolves per-app cache directories, preferring external storage and falling back to internal
 * storage, and sums file sizes on disk. The static initializer creates a "temp" cache directory
 * and places a no-media marker in it, so touching any method here first reads ImageLoader's
 * context. getFolderSize is independent and works on any path.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * 缓存路径的获取与管理
 */
public final class CacheDirUtils {

    static {
        // Runs once, on first use of the class, so ImageLoader's context must already be available
        // before any method here is called.
        File tempDir = getDiskCacheDir("temp");
        if (tempDir != null && !tempDir.exists()) {
            tempDir.mkdirs();
        }
        IoUtils.ensureNoMediaFile(tempDir);
    }

    /**
     * 获取缓存目录
     *
     * @return 文件路径，创建失败时返回 null
     */
    public static File getDiskCacheDir(String dirName) {
        File file;
        // External storage is chosen when it is mounted or, on newer devices, not removable;
        // otherwise the app's internal cache directory is used.
        if (isExternalStorageAvailable()) {

            File cacheDir = ImageLoader.getContext().getExternalCacheDir();
            // getExternalCacheDir can return null, so the path is rebuilt by hand under the
            // external storage root as Android/data/<package>/cache/<dirName>.
            if (cacheDir == null) {
                file = new File(
                        Environment.getExternalStorageDirectory(),
                        "Android/data/"
                                + ImageLoader.getContext().getPackageName()
                                + "/cache/" + dirName);
            } else {
                file = new File(cacheDir, dirName);
            }
        } else {
            file = new File(ImageLoader.getContext().getCacheDir(), dirName);
        }
        // Returns null when the directory is missing and mkdirs fails, so callers must check the
        // result.
        if (file.exists() || file.mkdirs()) {
            return file;
        } else {
            return null;
        }
    }

    /**
     * 判断外置存储是否可用
     */
    public static Boolean isExternalStorageAvailable() {
        return (Environment.getExternalStorageState().equals("mounted")) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? !Environment.isExternalStorageRemovable() : false);
    }

    /**
     * 获取文件或文件夹内容大小
     *
     * @return 文件或文件夹的总大小，不存在则返回 0
     */
    public static long getFolderSize(File file) {

        long size = 0;
        // A missing path gives 0, and a directory whose listFiles returns null adds nothing.
        // Example: a directory holding a 10-byte file and a subdirectory with a 5-byte file gives
        // 15, because directory entries add no size of their own.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        size += getFolderSize(child);
                    }
                }
            } else {
                size = file.length();
            }
        }
        return size;
    }
}
