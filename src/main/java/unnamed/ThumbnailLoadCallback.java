/*
 * Applies a loaded car icon. The bitmap is scaled, kept as the fragment's carIcon and set on each
 * car marker, and OrderSession.needRefresh is raised.
 */
package unnamed;

import android.graphics.Bitmap;

final class ThumbnailLoadCallback extends BitmapCallbackAdapter {

    final ThumbnailOwner holder;

    ThumbnailLoadCallback(ThumbnailOwner owner) {
        this.holder = owner;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        try {
            if (bitmap == null || holder.fragment == null) return;
            if (holder.fragment.getActivity().isFinishing()) return;

            Bitmap scaled = ImageUtils.scaleBitmapToSize(bitmap, 50);
            // If scaling yields null, the previous carIcon stays and is still applied to the
            // markers.
            if (scaled != null) {
                holder.fragment.carIcon = scaled;
            }
            if (holder.fragment.carMarkers != null && holder.fragment.carMarkers.size() > 0 && holder.fragment.carIcon != null) {
                int i = 0;
                while (i < holder.fragment.carMarkers.size()) {
                    holder.fragment.carMarkers.get(i).setIcon(holder.fragment.carIcon);
                    // This is set inside the loop, so it is raised only when at least one marker
                    // exists.
                    OrderSession.get().needRefresh = true;
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
