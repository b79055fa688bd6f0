/*
 * Closes InvoiceDescFragment on click with dismissAllowingStateLoss, which does not throw if the
 * host's state has already been saved. The click is then reported to ClickTrackAspect from
 * finally.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.InvoiceDescFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoiceDescCloseListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final InvoiceDescFragment fragment;

    static {
        Factory factory = new Factory("InvoiceDescFragment.java", InvoiceDescCloseListener.class);
        // Built once per class; every click reuses it.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.InvoiceDescFragment$1", "android.view.View", "v", "", "void"), 50);
    }

    public InvoiceDescCloseListener(InvoiceDescFragment invoiceDescFragment) {
        this.fragment = invoiceDescFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            this.fragment.dismissAllowingStateLoss();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
