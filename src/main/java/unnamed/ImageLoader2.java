/*
 * An image loader contract: URLs load into an ImageView or a BitmapCallback, and the file and disk
 * caches are exposed.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 图片加载器
 */
public interface ImageLoader2 {

    void displayImage(String url, ImageView imageView);

    void displayImage(String url, BitmapCallback callback);

    FileCache getFileCache();

    DiskCache getDiskCache();

    void loadImage(String url, BitmapCallback callback);
}
