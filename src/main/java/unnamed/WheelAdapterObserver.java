/*
 * Redraws the held AbstractWheel through invalidateWheel whenever the observed data reports a
 * change or an invalidation; both callbacks do the same.
 */
package unnamed;

import android.database.DataSetObserver;

import com.edog.ELibrary;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;

public final class WheelAdapterObserver extends DataSetObserver {
    /**
     * Wheel redrawn on each notification; fixed at construction.
     */
    final AbstractWheel wheel;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTQ4");
    }

    public WheelAdapterObserver(AbstractWheel abstractWheel) {
        this.wheel = abstractWheel;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        wheel.invalidateWheel();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        wheel.invalidateWheel();
    }
}
