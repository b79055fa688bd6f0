/*
 * Click handler of the invoice preset form's area row. It hides the keyboard and, when the
 * activity holds a submit bundle with a nonzero numProvince, opens AddressAreaSelectFragment with
 * that bundle. AddressAreaCallback writes the picked area back into the form. Each click is then
 * reported to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity;
import com.lorvalix.biz.mine.invoice.fragment.AddressAreaSelectFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddressAreaClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoicePriorSetEditOrAddActivity activity;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoicePriorSetEditOrAddActivity.java", AddressAreaClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity$2",
                "android.view.View", "arg0", "", "void"), 193);
    }

    public AddressAreaClickListener(InvoicePriorSetEditOrAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, arg0);
        try {
            InvoicePriorSetEditOrAddActivity.hideKeyboard(activity);
            // With a null bundle or a zero numProvince the click does nothing, so the picker never
            // opens without province data.
            if (!(activity.lastSubmitBundle == null || activity.lastSubmitBundle.getInt("numProvince") == 0)) {
                activity.showFragment(0, AddressAreaSelectFragment.class, activity.lastSubmitBundle, new AddressAreaCallback(this));
            }
        } finally {
            // This runs in finally, so the click is tracked even if hiding the keyboard or opening
            // the fragment throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
