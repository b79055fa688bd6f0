/*
 * Runnable that calls H5AuthActivity's static methods i and then b on the held activity, in that
 * order, each time it runs.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class AuthFinishTask implements Runnable {
    final H5AuthActivity activity;

    public AuthFinishTask(H5AuthActivity h5AuthActivity) {
        this.activity = h5AuthActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        H5AuthActivity.i(this.activity);
        H5AuthActivity.b(this.activity);
    }
}
