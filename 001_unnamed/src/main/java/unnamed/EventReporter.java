package unnamed;

import com.edog.ELibrary;

public final class EventReporter {
    static {
        ELibrary.getLibrary().i1("NjY=");
    }

    public static void report(MapTapListener mapTapListener) {
    }

    static void dispatch(MapTapListener mapTapListener) {
    }
}
