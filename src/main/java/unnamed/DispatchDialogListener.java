/*
 * Dialog callback tied at construction to a TimeRollOrderListener and a TCarDispatchFragement. The
 * left and right button handlers both ignore the button value and change nothing, so the two
 * references are only held.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;

final class DispatchDialogListener
        extends DialogCallback {
    final TimeRollOrderListener listener;
    final TCarDispatchFragement fragment;

    static {
        ELibrary.getLibrary().i1("MTc=");
    }

    DispatchDialogListener(TimeRollOrderListener listener, TCarDispatchFragement fragment) {
        this.listener = listener;
        this.fragment = fragment;
    }

    @Override
    public final void onLeftButtonClick(int which) {
    }

    @Override
    public final void onRightButtonClick(int which) {
    }
}
