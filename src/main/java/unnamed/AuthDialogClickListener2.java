/*
 * Dialog click listener holding one AuthActivity; its onClick takes no action for any button.
 * Loading the class calls ELibrary's i1 once.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;
import com.edog.ELibrary;

public final class AuthDialogClickListener2 implements DialogInterface.OnClickListener {

    final AuthActivity activity;

    public AuthDialogClickListener2(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

    static {
        ELibrary.getLibrary().i1("NjYy");
    }

}
