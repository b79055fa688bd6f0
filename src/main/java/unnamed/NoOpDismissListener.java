/*
 * Dismiss listener for a BaseActivity whose onDismiss is empty, so dismissing a dialog runs no
 * code here; the static block calls ELibrary once when the class loads.
 */
package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    final BaseActivity activity;

    static {
        ELibrary.getLibrary().i1("MzU=");
    }

    public NoOpDismissListener(final BaseActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
    }
}
