/*
 * Wheel change listener tied to a DateSpinnerWheelFragment whose onChanged is empty. Wheel moves
 * cause no work here; the selected positions are read later by the click handlers.
 */
package unnamed;

import com.ixratia.ucar.fragment.DateSpinnerWheelFragment;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;

public final class DateSpinnerWheelListener implements WheelChangeListener {
    final DateSpinnerWheelFragment fragment;

    public DateSpinnerWheelListener(DateSpinnerWheelFragment dateSpinnerWheelFragment) {
        this.fragment = dateSpinnerWheelFragment;
    }

    @Override // WheelChangeListener
    public final void onChanged(AbstractWheel abstractWheel, int index) {
    }
}
