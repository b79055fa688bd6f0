/*
 * Holds a SetDateFragment for wheel change events. onChanged ignores both the wheel and the new
 * index, so turning a wheel triggers nothing here.
 */
package unnamed;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.biz.mine.more.fragment.SetDateFragment;

/**
 * Wheel change listener bound to one SetDateFragment.
 */
public final class SetDateWheelListener implements WheelChangeListener {
    final SetDateFragment fragment;

    public SetDateWheelListener(SetDateFragment setDateFragment) {
        this.fragment = setDateFragment;
    }

    @Override
    public final void onChanged(AbstractWheel abstractWheel, int i) {

    }
}
