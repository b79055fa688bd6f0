package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment;

/**
 * Month wheel of one time filter fragment: a settled month rebuilds the days.
 */
public final class ElectronicOrderTimeFilterCallback implements WheelScrollStopListener {
    final ElectronicOrderTimeFilterFragment fragment;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTkx");
    }

    public ElectronicOrderTimeFilterCallback(ElectronicOrderTimeFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollingStopped() {
        ElectronicOrderTimeFilterFragment.onWheelSettled(fragment, false, true);
    }
}
