package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 解码图片的任务Task
 *
 * @see Runnable
 */
final class DecodeImageTask implements Runnable {

    /**
     * 图片加载器的实现类
     */
    final ImageLoaderImpl owner;

    /**
     * 图片的URL地址
     */
    final String url;

    /**
     * 图片显示的控件
     */
    final ImageView view;

    /**
     * 图片回调方法, 可为null
     */
    final BitmapCallback callback;

    /**
     * 构造函数
     *
     * @param owner    图片加载器
     * @param url      图片的URL地址
     * @param view     图片显示控件
     * @param callback 图片回调方法
     */
    DecodeImageTask(ImageLoaderImpl owner, String url, ImageView view, BitmapCallback callback) {
        this.owner = owner;
        this.url = url;
        this.view = view;
        this.callback = callback;
    }

    /**
     * 运行加载图片的任务
     */
    @Override
    public final void run() {
        try {
            ImageStreamOpener opener = new ImageStreamOpener(ImageLoader.getContext());
            // openStream may return null. In that case nothing is decoded, shown or cached.
            InputStream stream = opener.openStream(url);
            if (stream != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With default options the image decodes at full size with no sampling. Data that
                // can't be decoded gives null, which then clears the view.
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(stream, null, options);
                } finally {
                    stream.close();
                }
                // The view and the callback get the bitmap on the main thread, as after a download.
                final Bitmap loaded = bitmap;
                ImageLoader.getExecutor().executeOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.setImageBitmap(loaded);
                        }
                        if (callback != null) {
                            callback.onBitmapLoaded(loaded);
                        }
                    }
                });
                // saveToCache opens the URL again itself, and it returns early when the cache file
                // already exists.
                ImageLoader.getImageLoader().getDiskCache().saveToCache(url);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // As for a failed download, the callback hears the failure through onLoadStart.
            if (callback != null) {
                ImageLoader.getExecutor().executeOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoadStart();
                    }
                });
            }
        }
    }

}
