/*
 * Dialog click listener bound at construction to one H5AuthActivity; onClick ignores the dialog
 * and the button pressed, so a click has no effect from here.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.app.H5AuthActivity;
import com.edog.ELibrary;

public final class AuthDialogClickListener
        implements DialogInterface.OnClickListener {
    final H5AuthActivity activity;

    static {
        ELibrary.getLibrary().i1("MjQ=");
    }

    public AuthDialogClickListener(H5AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
