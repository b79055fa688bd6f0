package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.lorvalix.base.mode.RouteInfo;

/**
 * Route estimate between two points: the straight-line distance times a road factor, at a city
 * driving speed. The result reaches the callback on the main thread.
 */
public final class PilotRouteHelper {
    /**
     * Roads run about 1.3 times the straight line in town.
     */
    static final float ROAD_FACTOR = 1.3f;
    /**
     * Average city speed, 30 km/h in metres per minute.
     */
    static final float METRES_PER_MINUTE = 500f;

    final Context context;

    public PilotRouteHelper(Context context) {
        this.context = context;
    }

    public final void requestRoute(double startLat, double startLng, double endLat, double endLng, final RouteCallback callback) {
        float[] result = new float[1];
        Location.distanceBetween(startLat, startLng, endLat, endLng, result);
        final RouteInfo info = new RouteInfo();
        info.trace = result[0] * ROAD_FACTOR;
        info.time = Math.max(1, Math.round(info.trace / METRES_PER_MINUTE));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRouteResult(info);
            }
        });
    }

    public interface RouteCallback {
        void onRouteResult(RouteInfo info);
    }
}
