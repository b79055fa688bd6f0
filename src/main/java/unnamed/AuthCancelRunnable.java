/*
 * Wraps a call to AuthActivity.a on one given activity as a Runnable.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthCancelRunnable implements Runnable {
    final AuthActivity activity;

    public AuthCancelRunnable(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void run() {
        AuthActivity.a(this.activity);
    }
}
