/*
 * Runnable that, when run, calls the static f on H5PayActivity with the activity given at
 * construction.
 */
package unnamed;

import com.alipay.sdk.app.H5PayActivity;

public final class H5PayRunnable implements Runnable {
    final H5PayActivity activity;

    public H5PayRunnable(H5PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        H5PayActivity.f(this.activity);
    }
}
