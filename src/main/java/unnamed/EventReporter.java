/*
 * report asks a location service made by MapSdkFactory for the device's location. The listener is
 * set as the callback before requestLocation is called, so the answer can reach it.
 */
package unnamed;

import com.edog.ELibrary;

public final class EventReporter {
    static {
        ELibrary.getLibrary().i1("NjY=");
    }

    /** Asks where the device is; the listener hears the answer (setOnTapListener). */
    public static void report(MapTapListener mapTapListener) {
        dispatch(mapTapListener);
    }

    static void dispatch(MapTapListener mapTapListener) {
        LocationService service = MapSdkFactory.getInstance().createMapDelegate(0, com.lorvalix.base.application.PilotApp.getInstance());
        service.setCallback(mapTapListener);
        service.requestLocation();
    }
}
