/*
 * Submit button handler of the invoice preset form. It validates the input, reads the fields into
 * the activity, and then sends either an edit or an add request depending on the activity's flag.
 * Each click, valid or not, is reported to ClickTrackAspect afterwards.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditOrAddSubmitClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoicePriorSetEditOrAddActivity activity;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoicePriorSetEditOrAddActivity.java", EditOrAddSubmitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity$3",
                "android.view.View", "arg0", "", "void"), 236);
    }

    public EditOrAddSubmitClickListener(InvoicePriorSetEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, arg0);
        try {
            // Nothing is read or sent when validation fails.
            if (InvoicePriorSetEditOrAddActivity.validateInput(activity)) {
                InvoicePriorSetEditOrAddActivity.readInputs(activity);
                // Only a flag equal to "editFlag", ignoring case, sends an edit. For example,
                // "EDITFLAG" edits, while a null flag, "" or any other value sends an add.
                if (activity.flag != null && activity.flag.equalsIgnoreCase("editFlag")) {
                    InvoicePriorSetEditOrAddActivity.submitEdit(activity);
                } else {
                    InvoicePriorSetEditOrAddActivity.submitAdd(activity);
                }
            }
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
