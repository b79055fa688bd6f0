package unnamed;

import com.alipay.sdk.auth.AuthActivity;

/**
 * Runnable that calls AuthActivity.c on whichever thread executes it.
 */
public final class AuthActivityRunnable implements Runnable {

    final AuthActivity activity;

    public AuthActivityRunnable(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void run() {
        AuthActivity.c(this.activity);
    }
}
