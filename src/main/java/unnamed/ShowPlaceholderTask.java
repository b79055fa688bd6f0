/*
 * Runnable that ImageLoaderImpl posts to the main thread before each network load. It holds the
 * loader, callback, URL and view, but its run body is empty, so posting it changes nothing on
 * screen.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 加载开始前在主线程执行的任务(当前为空操作)
 *
 * @see Runnable
 */
final class ShowPlaceholderTask implements Runnable {

    /**
     * 图片加载器的实现类
     */
    final ImageLoaderImpl owner;

    /**
     * 图片加载完成的回调方法
     */
    final BitmapCallback listener;

    /**
     * 图片的URL地址
     */
    final String url;

    /**
     * 图片显示的控件
     */
    final ImageView view;

    ShowPlaceholderTask(ImageLoaderImpl owner, BitmapCallback listener, String url, ImageView view) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
        this.view = view;
    }

    /**
     * Runs on the main thread through executeOnMain. Because the body is empty, none of the fields
     * are read.
     */
    @Override
    public final void run() {

    }

}
