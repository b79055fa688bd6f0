package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImagePresenter<V extends PlainView> extends BasePresenter<V> {
    /**
     * Both bitmaps start null, and nothing here assigns them.
     */
    Bitmap cachedImage;
    public Bitmap image;

    public ImagePresenter(Context paramContext) {
        super(paramContext);
    }
}
