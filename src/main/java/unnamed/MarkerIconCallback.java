/*
 * Finishes the marker flow started by MarkerIconListener by scaling the loaded bitmap and setting
 * it as the icon of the fragment's start marker.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorvalix.rollorder.fragement.DispatchFragement;

final class MarkerIconCallback extends BitmapCallbackAdapter {

    final MarkerIconListener owner;

    MarkerIconCallback(MarkerIconListener o) {
        this.owner = o;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        try {
            // Skips all work when no bitmap arrived, the fragment is gone or its activity is
            // finishing.
            if (bitmap == null || owner.fragment == null) return;
            if (owner.fragment.getActivity().isFinishing()) return;

            Bitmap scaled = ImageUtils.scaleBitmapToSize(bitmap, 50);
            // On screens with a density of 1.5 or lower, the already scaled bitmap is scaled once
            // more.
            if(ImageUtils.getDensity(owner.fragment.getActivity()) <= 1.5){
                scaled = ImageUtils.scaleBitmapToSize(scaled,50);
            }
            if (scaled == null) return;
            final DispatchFragement p = owner.fragment;
            if (p.startMarker != null) {
                p.startMarker.setIcon(scaled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
