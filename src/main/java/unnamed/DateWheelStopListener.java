package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.fragment.DateWheelWidget;

/**
 * Scroll stop listener bound to one date widget; the static block runs once at load.
 */
public final class DateWheelStopListener implements WheelScrollStopListener {
    final DateWheelWidget widget;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTMx");
    }

    public DateWheelStopListener(DateWheelWidget dateWheelWidget) {
        this.widget = dateWheelWidget;
    }

    @Override // WheelScrollStopListener
    public final void onScrollingStopped() {
        // A time the user settled on outside the allowed range moves back to an allowed one.
        DateWheelWidget.refreshTimeSelection(widget);
    }
}
