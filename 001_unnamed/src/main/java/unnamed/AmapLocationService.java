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

    }

    @Override
    public void setCallback(MapTapListener mapTapListener) {
        
    }

    @Override
    public void startLocation() {

    }

    @Override
    public void stopLocation() {
        
    }

    @Override
    public void setScanInterval(int millisecond) {
        
    }

    @Override
    public void requestLocation() {
        
    }

    @Override
    public void release() {
        
    }
}
