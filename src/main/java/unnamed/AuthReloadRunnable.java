/*
 * A Runnable that passes the activity it was built with to AuthActivity's static method c, so that
 * call can be posted to run later.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthReloadRunnable implements Runnable {

    final AuthActivity activity;

    public AuthReloadRunnable(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void run() {
        AuthActivity.c(this.activity);
    }
}
