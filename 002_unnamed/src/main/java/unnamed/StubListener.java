package unnamed;

import com.edog.ELibrary;

/**
 * Listener bound to one overlay; the static block runs once at class load.
 */
final class StubListener implements EventSource.Listener {
    final StaticCircleOverlay owner;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTI4");
    }

    StubListener(StaticCircleOverlay staticCircleOverlay) {
        this.owner = staticCircleOverlay;
    }

    @Override // EventSource.Listener
    public final void onEvent(EventSource source) {
    }
}
