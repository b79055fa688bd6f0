package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment;

/**
 * Day wheel of one time filter fragment: a settled day updates the chosen date.
 */
public final class ElectronicOrderTimeFilterObserver implements WheelScrollStopListener {
    final ElectronicOrderTimeFilterFragment fragment;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTky");
    }

    public ElectronicOrderTimeFilterObserver(ElectronicOrderTimeFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollingStopped() {
        ElectronicOrderTimeFilterFragment.onWheelSettled(fragment, false, false);
    }
}
