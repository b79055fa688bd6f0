/*
 * A Runnable that loads the stored URL in the object AuthActivity.d returns for the given
 * activity, so the load can be handed to any handler or executor.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public final class LoadUrlTask implements Runnable {
    final String url;
    final AuthActivity activity;

    public LoadUrlTask(AuthActivity authActivity, String obj) {
        this.activity = authActivity;
        this.url = obj;
    }

    @Override
    public final void run() {
        AuthActivity.d(this.activity).loadUrl(this.url);
    }
}
