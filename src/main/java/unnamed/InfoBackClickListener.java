/*
 * Back button handler of the invoice preset info screen. A click finishes the activity directly
 * instead of going through onBackPressed. The click is then reported to ClickTrackAspect in a
 * finally block, so it is tracked even if finish throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InfoBackClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoicePriorSetInfoActivity activity;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoicePriorSetInfoActivity.java", InfoBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity$1",
                "android.view.View", "arg0", "", "void"), 90);
    }

    public InfoBackClickListener(InvoicePriorSetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, arg0);
        try {
            // No result is set here before finishing.
            activity.finish();
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
