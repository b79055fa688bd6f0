/*
 * Thread whose run passes the activity held by its AuthDialogClickListener2 owner to
 * AuthActivity.a.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

final class AuthThread extends Thread {
    final AuthDialogClickListener2 owner;

    AuthThread(AuthDialogClickListener2 authListener) {
        this.owner = authListener;
    }

    @Override
    public final void run() {
        AuthActivity.a(this.owner.activity);
    }
}
