/*
 * Runnable that, each time it runs, calls H5AuthActivity's static method a on the activity it was
 * built with.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class AuthActivityStarter implements Runnable {
    final H5AuthActivity activity;

    public AuthActivityStarter(H5AuthActivity h5AuthActivity) {
        this.activity = h5AuthActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        H5AuthActivity.a(this.activity);
    }
}
