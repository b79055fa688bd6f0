/*
 * Closes the invoice pieces fragment when its back control is clicked, and reports each click to
 * ClickTrackAspect in a finally block. The static part describing this onClick is built once per
 * class. The join point for each click is built before popSelf runs, so the report still happens
 * if closing throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.fragment.InvoicePiecesFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InvoicePiecesBackListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final InvoicePiecesFragment fragment;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("InvoicePiecesFragment.java", InvoicePiecesBackListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.fragment.InvoicePiecesFragment$1", "android.view.View", "v", "", "void"), 71);
    }

    public InvoicePiecesBackListener(InvoicePiecesFragment invoicePiecesFragment) {
        this.fragment = invoicePiecesFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
