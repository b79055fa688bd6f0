package unnamed;

import com.alipay.sdk.auth.AuthActivity;

/**
 * Wraps the call AuthActivity.a(activity) so it can be run as a Runnable.
 */
public final class AuthActivityRunnable2 implements Runnable {
    final AuthActivity activity;

    public AuthActivityRunnable2(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void run() {
        AuthActivity.a(this.activity);
    }
}
