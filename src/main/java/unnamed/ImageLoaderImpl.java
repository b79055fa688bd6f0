/*
 * Singleton image loader registered with ImageLoader.registry. loadImageInternal sorts requests by
 * URI scheme. Local sources are decoded on the executor by DecodeImageTask. Network and
 * unrecognised URIs go through BitmapLoader, which is backed by a Volley queue with a 50 MiB disk
 * cache and a BitmapDiskCache, and ImageResponseCallback delivers the result. loadImage and the
 * callback form of displayImage behave the same.
 */
package unnamed;

import android.widget.ImageView;

import com.lorvalix.sdk.image.ImageDownloader;

/**
 * 图片加载器实现
 *
 * @see ImageLoader2
 */
public final class ImageLoaderImpl implements ImageLoader2 {

    /**
     * 锁对象
     */
    private static final Object lock = new Object();

    /**
     * 单例模式
     */
    private static volatile ImageLoader2 instance = null;

    /**
     * 磁盘缓存的文件大小
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * 网络请求的队列
     */
    private RequestQueue imageCache;

    /**
     * 图片内存缓存
     */
    private BitmapDiskCache memoryCache;

    /**
     * 构造函数
     */
    private ImageLoaderImpl() {
        // 50 * 1024 * 1024 is 52,428,800 bytes for the queue's disk cache.
        imageCache = Volley.newRequestQueue(ImageLoader.getContext(), DISK_CACHE_SIZE);
        memoryCache = new BitmapDiskCache();
    }

    /**
     * 注册默认的{@link ImageLoader2}实现
     */
    public static void register() {
        // Double-checked locking on a volatile field builds the single instance at most once, even
        // with concurrent callers.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new ImageLoaderImpl();
            }
        }
        // Every call registers the instance again, including when it already existed.
        ImageLoader.registry.register(instance);
    }

    @Override
    public final DiskCache getDiskCache() {
        // Each call returns a new wrapper, but all wrappers share the one queue and so the same
        // cache files.
        return new DiskImageCache(imageCache);
    }

    /**
     * 加载(下载)图片, 并显示到{@link ImageView}中
     *
     * @param url    图片的路径
     * @param imview 目标{@link ImageView}
     */
    @Override
    public final void displayImage(String url, ImageView imview) {
        loadImageInternal(url, imview, null);
    }

    /**
     * 加载(下载)图片, 并通过{@link BitmapCallback}回调
     *
     * @param url 图片的URL地址
     * @param cb  图片回调方法
     */
    @Override
    public final void loadImage(String url, BitmapCallback cb) {
        loadImageInternal(url, null, cb);
    }

    @Override
    public final void displayImage(String url, BitmapCallback cb) {
        loadImageInternal(url, null, cb);
    }

    /**
     * The files of the queue's disk cache.
     */
    @Override
    public final FileCache getFileCache() {
        return imageCache.cache;
    }

    /**
     * 加载(下载)图片
     *
     * @param url      图片的URL地址
     * @param imView   图片显示控件
     * @param callback 图片回调方法
     */
    private void loadImageInternal(String url, final ImageView imView, final BitmapCallback callback) {
        // 根据URI的scheme判断是否需要通过网络下载
        boolean needDown = false;
        // The switch has no default. HTTP, HTTPS and UNKNOWN fall through to needDown = true, and
        // any other scheme value leaves it false.
        switch (ImageDownloader.Scheme.ofUri(url)) {
            case HTTP:
            case HTTPS:
            case UNKNOWN:
                needDown = true;
        }

        // 本地图片直接解码加载
        if (!needDown) {
            // This path returns before the default callback is set, so callback may be null here.
            // DecodeImageTask checks both view and callback for null.
            ImageLoader.getExecutor().execute(new DecodeImageTask(this, url, imView, callback));
            return;
        }

        // 设置默认的加载回调
        BitmapCallback mCallback = callback;
        // ImageResponseCallback calls its listener without a null check, so an adapter stands in
        // when the caller passed none.
        if (mCallback == null) {
            mCallback = new BitmapCallbackAdapter();
        }

        // 在主线程执行占位任务
        if (mCallback != null) {
            // mCallback is non-null at this point, so the placeholder task is always posted to the
            // main thread before the request starts.
            ImageLoader.getExecutor().executeOnMain(new ShowPlaceholderTask(this, mCallback, url, imView));
        }

        // 通过网络请求加载图片
        BitmapLoader request = new BitmapLoader(imageCache, memoryCache);
        // The screen size in pixels bounds the decoded bitmap, with CENTER_INSIDE scaling.
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ImageLoader.getContext().getResources().getDisplayMetrics().heightPixels;
        ImageResponseCallback response = new ImageResponseCallback(this, mCallback, url, imView);
        request.load(url, response, screenWidth, screenHeight, ImageView.ScaleType.CENTER_INSIDE);
    }

}
