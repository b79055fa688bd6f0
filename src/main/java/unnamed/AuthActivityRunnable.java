/*
 * Runs two static AuthActivity calls, i and then b, on the activity it was built with.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthActivityRunnable implements Runnable {
    final AuthActivity activity;

    public AuthActivityRunnable(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AuthActivity.i(this.activity);
        AuthActivity.b(this.activity);
    }
}
