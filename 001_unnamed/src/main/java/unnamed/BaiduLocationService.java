package unnamed;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.edog.ELibrary;

/**
 * LocationService backed by the Baidu LocationClient and LocationClientOption.
 */
public final class BaiduLocationService implements LocationService {
    static {
        ELibrary.getLibrary().i1("MTQ0");
    }
    private LocationClient locationClient;
    private LocationClientOption clientOption;
    /**
     * Starts false on every new instance, before init or startLocation is called.
     */
    boolean started = false;

    public BaiduLocationService() {
    }

    @Override
    public final void init(final Context context) {
    }

    @Override
    public final void setCallback(final MapTapListener callback) {
    }

    @Override
    public final void startLocation() {
    }

    @Override
    public final void stopLocation() {
    }

    @Override
    public final void setScanInterval(final int interval) {
    }

    @Override
    public final void requestLocation() {
    }

    @Override
    public final void release() {
    }
}
