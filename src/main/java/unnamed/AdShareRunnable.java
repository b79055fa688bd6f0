/*
 * Wraps the Weibo share of one AdShareActivity in a Runnable, so the share can be queued and run
 * later through AdShareActivity.shareToWeibo.
 */
package unnamed;

import com.ixratia.ucar.activity.share.AdShareActivity;

public final class AdShareRunnable implements Runnable {
    final AdShareActivity activity;

    public AdShareRunnable(AdShareActivity adShareActivity) {
        this.activity = adShareActivity;
    }

    @Override
    public final void run() {
        AdShareActivity.shareToWeibo(activity);
    }
}
