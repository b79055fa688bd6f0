package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.fragment.DateWheelWidget;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;

/**
 * Wheel change listener bound to one date widget; the static block runs once at class load.
 */
public final class DateWheelScrollListener implements WheelChangeListener {
    final DateWheelWidget widget;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTMw");
    }

    public DateWheelScrollListener(DateWheelWidget dateWheelWidget) {
        this.widget = dateWheelWidget;
    }

    @Override // WheelChangeListener
    public final void onChanged(AbstractWheel abstractWheel, int index) {
        // Which times may be picked depends on the day: the time wheel is drawn again for it, and
        // a time no longer allowed moves to the first allowed one.
        DateWheelWidget.getTimeAdapter(widget).setValues(DateWheelWidget.getTimeValues(widget));
        DateWheelWidget.getTimeWheel(widget).invalidateWheel();
        DateWheelWidget.refreshTimeSelection(widget);
    }
}
