/*
 * Dialog click listener that keeps a reference to an AuthActivity but whose onClick does nothing,
 * whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;
import com.edog.ELibrary;

public final class AuthActivityDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stored by the constructor but never read by onClick.
     */
    final AuthActivity authActivity;

    static {
        ELibrary.getLibrary().i1("NzA5");
    }

    public AuthActivityDialogListener(AuthActivity activity) {
        authActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
