package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class GpsUtils {

    private GpsUtils() {
    }

    /**
     * True when the GPS provider is switched on in the system settings.
     */
    public static boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) ImageLoader.getContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
