/*
 * Dialog callback for a BaseActivity whose left and right button handlers are both empty, so a
 * click runs no code here; the static block calls ELibrary once when the class loads.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;

public final class NoOpDialogButtonListener extends DialogCallback {
    final BaseActivity activity;

    static {
        ELibrary.getLibrary().i1("MzQ=");
    }

    public NoOpDialogButtonListener(final BaseActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onRightButtonClick(final int n) {
    }
    @Override
    public final void onLeftButtonClick(final int n) {
    }
}
