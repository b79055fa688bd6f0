/*
 * Image-load callback tied to a WeChatShareChannel; onLoadStart and onBitmapLoaded both do
 * nothing, so a loaded bitmap goes nowhere.
 */
package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;

final class WeChatBitmapCallback extends BitmapCallbackAdapter {

    final WeChatShareChannel owner;

    static {
        ELibrary.getLibrary().i1("ODcx");
    }

    WeChatBitmapCallback(WeChatShareChannel owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
    }
}
