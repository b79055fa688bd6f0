/*
 * Click listener for a dialog, tied to one AuthActivity; its onClick takes no action. Loading the
 * class first calls ELibrary's i1 once.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;
import com.edog.ELibrary;

public final class AuthDialogClickListener3 implements DialogInterface.OnClickListener {
    final AuthActivity activity;

    static {
        ELibrary.getLibrary().i1("Njk4");
    }

    public AuthDialogClickListener3(AuthActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
