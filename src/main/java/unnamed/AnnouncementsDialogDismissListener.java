/*
 * On click, dismisses the AlertDialog stored in the owning AnnouncementsDialog, then reports the
 * click to ClickTrackAspect through an AspectJ join point. The join point's static part is made
 * once per class load.
 */
package unnamed;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AnnouncementsDialogDismissListener implements View.OnClickListener {
    final AnnouncementsDialog dialog;
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("AnnouncementsDialog.java", AnnouncementsDialogDismissListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.companyoptions.dialog.AnnouncementsDialog$1", "android.view.View", "v", "", "void"), 31);
    }

    AnnouncementsDialogDismissListener(AnnouncementsDialog announcementsDialog) {
        this.dialog = announcementsDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            // myDialog is read at click time, so it must already be set on the owner before any
            // click; the report in finally runs even if dismiss throws.
            this.dialog.myDialog.dismiss();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
