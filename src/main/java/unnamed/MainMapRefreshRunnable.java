package unnamed;

import com.lorvalix.homepage.activity.MainMapActivity;

/**
 * Runs the clipboard coupon check for MainMapActivity.
 */
public final class MainMapRefreshRunnable implements Runnable {
    final MainMapActivity activity;

    public MainMapRefreshRunnable(MainMapActivity paramMainMapActivity) {
        this.activity = paramMainMapActivity;
    }

    @Override
    public final void run() {
        ClipboardCouponHelper.detectClipboardCoupon(this.activity);
    }
}
