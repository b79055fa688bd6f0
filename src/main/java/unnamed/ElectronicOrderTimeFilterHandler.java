package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment;

/**
 * Year wheel of one time filter fragment: a settled year rebuilds the months and days.
 */
public final class ElectronicOrderTimeFilterHandler implements WheelScrollStopListener {
    final ElectronicOrderTimeFilterFragment fragment;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTkw");
    }

    public ElectronicOrderTimeFilterHandler(ElectronicOrderTimeFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollingStopped() {
        ElectronicOrderTimeFilterFragment.onWheelSettled(fragment, true, true);
    }
}
