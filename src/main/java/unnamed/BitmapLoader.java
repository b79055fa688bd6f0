package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixratia.minivolley.VolleyError;

/**
 * Loads pictures through a request queue and keeps them in a bitmap cache: a cached picture is
 * answered at once, any other one is fetched (ImageRequest), cached and then answered.
 */
public final class BitmapLoader {

    /**
     * Where loaded bitmaps are kept (BitmapDiskCache).
     */
    public interface BitmapCache {
        Bitmap getBitmap(String key);

        void saveBitmap(String key, Bitmap bitmap);
    }

    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    /**
     * Hears a load: first at once (isImmediate true, bitmap null while it is fetched), then with
     * the fetched bitmap, or an error.
     */
    public interface Listener extends VolleyRequest.ErrorListener {
        void onResponse(ImageContainer response, boolean isImmediate);
    }

    /**
     * The bitmap of one load, null until it has arrived.
     */
    public static final class ImageContainer {
        public Bitmap mBitmap;
        public final String mRequestUrl;

        ImageContainer(Bitmap bitmap, String requestUrl) {
            mBitmap = bitmap;
            mRequestUrl = requestUrl;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }
    }

    private final RequestQueue queue;
    private final BitmapCache cache;

    public BitmapLoader(RequestQueue queue, BitmapCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    public ImageContainer load(String url, final Listener listener, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        final String key = "#W" + maxWidth + "#H" + maxHeight + "#S" + scaleType.ordinal() + url;
        Bitmap cached = cache.getBitmap(key);
        if (cached != null) {
            ImageContainer container = new ImageContainer(cached, url);
            listener.onResponse(container, true);
            return container;
        }
        final ImageContainer container = new ImageContainer(null, url);
        listener.onResponse(container, true);
        queue.add(new ImageRequest(url, new VolleyRequest.ResponseListener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                cache.saveBitmap(key, bitmap);
                container.mBitmap = bitmap;
                listener.onResponse(container, false);
            }
        }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, listener));
        return container;
    }
}
