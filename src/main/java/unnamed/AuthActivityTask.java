/*
 * Wraps a call to AuthActivity.b for one activity, so the call can go anywhere a Runnable is
 * taken.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class AuthActivityTask implements Runnable {

    final AuthActivity activity;

    public AuthActivityTask(AuthActivity activity) {
		this.activity=activity;
	}

	@Override
    public final void run() {
        AuthActivity.b(activity);
    }
}
