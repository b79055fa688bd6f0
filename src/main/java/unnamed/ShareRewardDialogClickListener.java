/*
 * Confirm button handler of the share reward dialog: it forwards the click to the dialog's
 * listener when one is set, then records the click for ClickTrackAspect.
 */
package unnamed;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareRewardDialogClickListener implements View.OnClickListener {
    /**
     * The dialog's listener is read from here on every click, so a listener set or cleared after
     * construction takes effect on the next click.
     */
    final ShareRewardDialog dialog;

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("ShareRewardDialog.java",
                ShareRewardDialogClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.dialog.ShareRewardDialog$2", "android.view.View", "v", "", "void"), 103);
    }

    ShareRewardDialogClickListener(ShareRewardDialog shareRewardDialog) {
        dialog = shareRewardDialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // Without a listener, the click is only tracked.
            if (dialog.listener != null) {
                dialog.listener.onConfirmClick();
            }
        } finally {
            // Tracking sits in finally, so the click is recorded even if onConfirmClick throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
