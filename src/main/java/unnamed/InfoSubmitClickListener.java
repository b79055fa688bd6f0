/*
 * Click handler on the preset info screen that shows the loading state and asks the activity to
 * reload its preset list, passing false where the delete callback passes true. The click is then
 * tracked by ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InfoSubmitClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoicePriorSetInfoActivity activity;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoicePriorSetInfoActivity.java", InfoSubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity$3",
                "android.view.View", "arg0", "", "void"), 118);
    }

    public InfoSubmitClickListener(InvoicePriorSetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, arg0);
        try {
            // Loading is shown first so that it covers the time the request takes.
            activity.showLoading(true);
            InvoicePriorSetInfoActivity.reloadList(activity, false);
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
