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

    /**
     * Allowed: locating starts. Refused: no fix will come, so the listener is told there is none
     * (the home map then says it could not locate).
     */
    @Override
    public final void onResult(boolean allowed) {
        if (allowed) {
            GpsLocatePresenter.startLocating(presenter, listener);
        } else {
            listener.setOnTapListener(null);
        }
    }
}
