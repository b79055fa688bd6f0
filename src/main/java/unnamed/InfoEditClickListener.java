/*
 * Edit button handler of the invoice preset info screen. It opens InvoicePriorSetEditOrAddActivity
 * for a result, passing the activity's lastSubmitBundle, and then reports the click to
 * ClickTrackAspect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InfoEditClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoicePriorSetInfoActivity activity;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoicePriorSetInfoActivity.java", InfoEditClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity$2",
                "android.view.View", "arg0", "", "void"), 98);
    }

    public InfoEditClickListener(InvoicePriorSetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, arg0);
        try {
            Intent intent = new Intent(activity.context, InvoicePriorSetEditOrAddActivity.class);
            // The bundle is put under the key lastSubmitBundle, which the form must read with the
            // same key. A null bundle goes in as a null extra.
            intent.putExtra("lastSubmitBundle", activity.lastSubmitBundle);
            // The form's outcome comes back to this activity's onActivityResult under request code
            // 10203.
            activity.startActivityForResult(intent, 10203);
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
