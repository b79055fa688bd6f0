/*
 * Declares a location source's calls: init with a Context, result callback, start, stop, one-off
 * request, scan interval and release.
 */
package unnamed;

import android.content.Context;

public interface LocationService {
    void init(Context context);

    void setCallback(MapTapListener listener);

    void startLocation();

    void stopLocation();

    void setScanInterval(int intervalMillis);

    void requestLocation();

    void release();
}
