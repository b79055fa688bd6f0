/*
 * Click handler of the invoice-count row on the money screen. It hides the keyboard and, when the
 * activity holds invoice numbers, opens InvoicePiecesFragment with that list and the current
 * count. PiecesFragmentCallback writes the picked count back into the count field, and the click
 * is tracked by ClickTrackAspect afterwards.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;
import com.lorvalix.biz.mine.invoice.fragment.InvoicePiecesFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceMoneyPiecesClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoiceMoneyActivity activity;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoiceMoneyActivity.java", InvoiceMoneyPiecesClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity$4", "android.view.View",
                "arg0", "", "void"), 279);
    }

    public InvoiceMoneyPiecesClickListener(InvoiceMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // This default count is kept when the field is missing, empty or not a number.
        int pieces = 1;
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, arg0);
        try {
            InvoiceMoneyActivity.hideSoftInput(activity);
            // With a null or empty list of invoice numbers the picker does not open at all.
            if (activity.invoiceNumbers != null && activity.invoiceNumbers.size() > 0) {
                Bundle bundle = new Bundle();
                // The list is put in as a Serializable, so its runtime type must be serializable.
                bundle.putSerializable("piecesInvoiceList", activity.invoiceNumbers);
                if (InvoiceMoneyActivity.getHowMuchInvoicesView(activity) != null && InvoiceMoneyActivity.getHowMuchInvoicesView(activity).getText() != null
                        && !TextUtils.isEmpty(InvoiceMoneyActivity.getHowMuchInvoicesView(activity).getText().toString())) {
                    try {
                        // "3" gives 3, while text such as "3a" throws NumberFormatException, which
                        // is caught so the count stays 1.
                        pieces = Integer.parseInt(InvoiceMoneyActivity.getHowMuchInvoicesView(activity).getText().toString());
                    } catch (NumberFormatException e) {
                    }
                }
                bundle.putInt("piecesInvoice", pieces);
                if (this != null) {
                    activity.showFragment(0, InvoicePiecesFragment.class, bundle, new PiecesFragmentCallback(this));
                }
            }
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
