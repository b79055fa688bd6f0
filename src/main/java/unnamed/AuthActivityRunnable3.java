package unnamed;

import com.alipay.sdk.auth.AuthActivity;

/**
 * Runnable that calls AuthActivity.c on whichever thread executes it.
 */
public final class AuthActivityRunnable3 implements Runnable {

    final AuthActivity activity;

    public AuthActivityRunnable3(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void run() {
        AuthActivity.c(this.activity);
    }
}
