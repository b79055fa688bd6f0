/*
 * Confirms the choice on the invoice pieces wheel. It closes the fragment, then passes the piece
 * at the wheel's current index in the fragment's pieces list to the host's onResult, when a host
 * is set. The wheel is given at construction, so each listener reads the wheel it was built with.
 * The click is reported to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.biz.mine.invoice.fragment.InvoicePiecesFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoicePiecesWheelConfirmListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final InvoicePiecesFragment fragment;
    final AbstractWheel wheel;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("InvoicePiecesFragment.java", InvoicePiecesWheelConfirmListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.fragment.InvoicePiecesFragment$2", "android.view.View", "v", "", "void"), 83);
    }

    public InvoicePiecesWheelConfirmListener(InvoicePiecesFragment invoicePiecesFragment, AbstractWheel abstractWheel) {
        this.fragment = invoicePiecesFragment;
        this.wheel = abstractWheel;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            // The fragment is closed before the result is sent, so the host receives the value
            // with the picker already gone.
            this.fragment.popSelf();
            if (InvoicePiecesFragment.getHostPresenter(this.fragment) != null) {
                // The wheel's current index must lie within the pieces list, or get throws.
                InvoicePiecesFragment.getHostPresenterAlt(this.fragment).onResult(InvoicePiecesFragment.getPiecesList(this.fragment).get(this.wheel.getCurrentItem()));
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
