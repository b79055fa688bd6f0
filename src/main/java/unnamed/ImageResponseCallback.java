/*
 * Receives one BitmapLoader request's result and passes it to the BitmapCallback and, when
 * present, the ImageView. Success goes to onBitmapLoaded, and failure goes to onLoadStart. Both
 * image resource ids are set to 0, and a 0 id means no image in the checks below.
 */
package unnamed;

import android.widget.ImageView;

import com.ixratia.minivolley.VolleyError;
import com.lorvalix.sdk.exception.ImageException;

/**
 * 图片加载结果的回调方法
 */
final class ImageResponseCallback implements BitmapLoader.Listener {

    /**
     * 图片加载器的实现类
     */
    final ImageLoaderImpl owner;

    /**
     * 图片加载完成的回调方法
     */
    final BitmapCallback listener;

    /**
     * 图片的URL
     */
    final String url;

    /**
     * 图片加载显示控件
     */
    final ImageView view;

    /**
     * 图片加载占位符的资源ID
     */
    final int placeholderResId;

    /**
     * 图片加载错误的资源ID
     */
    final int errorResId;


    /**
     * 构造函数
     *
     * @param owner    图片加载器
     * @param listener 图片加载回调方法
     * @param url      图片的URL地址
     * @param imView   图片显示控件
     */
    ImageResponseCallback(ImageLoaderImpl owner, BitmapCallback listener, String url, ImageView imView) {
        this.owner = owner;
        // The listener is used without null checks, so callers must pass a non-null one.
        // ImageLoaderImpl guarantees this.
        this.listener = listener;
        this.url = url;
        this.view = imView;
        this.placeholderResId = 0;
        this.errorResId = 0;
    }

    /**
     * 图片加载成功
     *
     * @param response 图片加载的结果
     * @param isCache  图片是否来自缓存
     */
    @Override
    public final void onResponse(BitmapLoader.ImageContainer response, boolean isCache) {

        // 1. 图片尚未加载完成，继续等待
        if (isCache && response.mBitmap == null)
            return;

        // 2. 加载图片成功
        listener.onBitmapLoaded(response.mBitmap);
        // The listener hears every response that passes the cache check, even one with a null
        // bitmap. The view is set only when a bitmap exists.
        if (response.mBitmap != null && view != null) {
            view.setImageBitmap(response.mBitmap);
        } else if (this.placeholderResId != 0 && view != null) {
            // 没有图片时显示默认的图片
            view.setImageResource(this.placeholderResId);
        }
    }

    /**
     * 图片加载错误
     *
     * @param error 错误的信息
     */
    @Override
    public final void onErrorResponse(VolleyError error) {

        // 1. 通知回调加载失败
        new ImageException(ImageException.ErrorType.NETWORK_DENIED, error.getCause());
        // Failure reaches the listener through onLoadStart, the same signal DecodeImageTask uses
        // for its own failures.
        listener.onLoadStart();

        // 显示错误的图片
        if (errorResId != 0 && view != null) {
            view.setImageResource(errorResId);
        }
    }

}
