/*
 * Bitmap-loader listener bound to one NetworkImageView. Its success callback takes an image
 * container and an immediacy flag, and its error callback takes a VolleyError. The constructor
 * always sets shouldCache to true, and ResponseRunnable calls onResponse later with isImmediate
 * false.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.ixratia.minivolley.toolbox.NetworkImageView;

public final class ImageListener implements BitmapLoader.Listener {
    final NetworkImageView imageView;
    final boolean shouldCache;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjM4");
    }

    @Override
    public final void onResponse(BitmapLoader.ImageContainer response, boolean isImmediate) {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }

    public ImageListener(NetworkImageView imageView) {
        this.imageView = imageView;
        this.shouldCache = true;
    }
}
