/*
 * Permission callback tied to a MapTapListener; onResult ignores whether permission was granted
 * and does nothing.
 */
package unnamed;

import com.edog.ELibrary;

final class MapTapCallbackAdapter extends PermissionCallback {
    final MapTapListener owner;

    static {
        ELibrary.getLibrary().i1("Njc=");
    }

    MapTapCallbackAdapter(MapTapListener mapTapListener) {
        this.owner = mapTapListener;
    }

    @Override
    public final void onResult(boolean z) {
    }
}
