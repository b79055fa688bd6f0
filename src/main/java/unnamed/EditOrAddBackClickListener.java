/*
 * Back button handler of the invoice preset form. A click goes through the activity's own
 * onBackPressed, so it behaves like the system back key, and every click is then reported to
 * ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditOrAddBackClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoicePriorSetEditOrAddActivity activity;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoicePriorSetEditOrAddActivity.java", EditOrAddBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity$1",
                "android.view.View", "arg0", "", "void"), 185);
    }

    public EditOrAddBackClickListener(InvoicePriorSetEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, arg0);
        try {
            activity.onBackPressed();
        } finally {
            // The finally block reports the click even if onBackPressed throws. The join point is
            // built before the try so that it exists here.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
