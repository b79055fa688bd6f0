package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

final class WeiboBitmapCallback extends BitmapCallbackAdapter {

    final WeiboShareChannel owner;

    static {
        ELibrary.getLibrary().i1("ODY3");
    }

    WeiboBitmapCallback(WeiboShareChannel owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadStart() {
        // The image loader reports a failed load here: the share goes without a picture.
        owner.sendBitmap(null);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        owner.sendBitmap(bitmap);
    }
}
