/*
 * Drives an AMap location client: init creates the client and its option object, and every later
 * call dereferences them, so init must run first. setCallback installs a LocationListenerAdapter
 * that hands each fix to the MapTapListener. The interval change edits the held option and applies
 * it again, and release destroys the client.
 */
package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.edog.ELibrary;

/**
 * LocationService backed by the AMap location client. The client and its options are held per
 * instance.
 */
public final class AmapLocationService implements LocationService {

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    static {
        ELibrary.getLibrary().i1("MTE5");
    }

    @Override
    public void init(Context context) {
        // Before this runs, the client and the option are null, so every other method would throw.
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationOption(locationOption);
    }

    @Override
    public void setCallback(MapTapListener mapTapListener) {
        locationClient.setLocationListener(new LocationListenerAdapter(this, mapTapListener));
    }

    @Override
    public void startLocation() {
        locationClient.startLocation();
    }

    @Override
    public void stopLocation() {
        locationClient.stopLocation();
    }

    @Override
    public void setScanInterval(int millisecond) {
        locationOption.setInterval(millisecond);
        // The option is applied again so that the client picks up the new interval.
        locationClient.setLocationOption(locationOption);
    }

    @Override
    public void requestLocation() {
        // Starting again asks the client for a fix now.
        locationClient.startLocation();
    }

    @Override
    public void release() {
        locationClient.onDestroy();
    }
}
