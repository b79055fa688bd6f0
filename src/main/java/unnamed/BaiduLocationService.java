/*
 * Drives a Baidu LocationClient for high-accuracy fixes in bd09ll coordinates with addresses, and
 * tracks whether it is running. init must come first, because every other method uses the client
 * or option it creates. setCallback registers a listener that wraps each fix in a BaiduLocation
 * for the callback. The started flag lets requestLocation choose between asking a running client
 * for a fix and starting it.
 */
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
        this.locationClient = new LocationClient(context);
        this.clientOption = new LocationClientOption();
        this.clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        this.clientOption.setCoorType("bd09ll");
        this.clientOption.setIsNeedAddress(true);
        this.locationClient.setLocOption(this.clientOption);
    }

    @Override
    public final void setCallback(final MapTapListener callback) {
        this.locationClient.registerLocationListener(new BaiduLocationListener(this, callback));
    }

    @Override
    public final void startLocation() {
        this.locationClient.start();
        this.started = true;
    }

    @Override
    public final void stopLocation() {
        this.locationClient.stop();
        this.started = false;
    }

    @Override
    public final void setScanInterval(final int interval) {
        // The changed option is handed to the client again on the next line so that the new scan
        // span is applied.
        this.clientOption.setScanSpan(interval);
        this.locationClient.setLocOption(this.clientOption);
    }

    @Override
    public final void requestLocation() {
        // A client that is not started yet is started, which gives a fix too.
        if (this.started) {
            this.locationClient.requestLocation();
        } else {
            startLocation();
        }
    }

    @Override
    public final void release() {
        // Release only stops the client and sets started back to false, so a later requestLocation
        // starts it again.
        stopLocation();
    }
}
