/*
 * Image-load callback holding a PreOrderRollOrderListener, a TCarDispatchFragement and a
 * PreOrderMarkerView, all fixed at construction. onImageLoaded receives the loaded bitmap but does
 * nothing with it, so the marker view is left as it was.
 */
package unnamed;

import android.graphics.Bitmap;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.cytavia.rollorder.widget.PreOrderMarkerView;

final class PreOrderMarkerCallback
        implements BitmapLoader.ImageLoadCallback {
    final PreOrderRollOrderListener listener;
    final TCarDispatchFragement fragment;
    final PreOrderMarkerView markerView;

    static {
        ELibrary.getLibrary().i1("MjI=");
    }

    PreOrderMarkerCallback(PreOrderRollOrderListener listener, TCarDispatchFragement fragment, PreOrderMarkerView markerView) {
        this.listener = listener;
        this.fragment = fragment;
        this.markerView = markerView;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap) {
    }
}
