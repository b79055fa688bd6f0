package unnamed;

import com.edog.ELibrary;

/**
 * 定位权限回调
 */
final class LocationPermissionCallback extends PermissionCallback {
    /**
     * Carries the presenter and tap listener from activateLocation, so the permission result can
     * use both.
     */
    final GpsLocatePresenter presenter;
    final MapTapListener listener;

    static {
        ELibrary.getLibrary().i1("OTI3");
    }

    LocationPermissionCallback(GpsLocatePresenter presenter, MapTapListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void onResult(boolean allowed) {
    }
}
