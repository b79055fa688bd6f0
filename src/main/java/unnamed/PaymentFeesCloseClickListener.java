/*
 * Close button handler for the payment fees fragment: it pops the fragment only while a
 * BaseActivity hosts it, then reports the click to ClickTrackAspect in a finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.fragment.PaymentFeesFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PaymentFeesCloseClickListener implements View.OnClickListener {
    final PaymentFeesFragment paymentFeesFragment;

    public PaymentFeesCloseClickListener(PaymentFeesFragment paymentFeesFragment) {
        this.paymentFeesFragment = paymentFeesFragment;
    }

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("PaymentFeesFragment.java", PaymentFeesCloseClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.PaymentFeesFragment$1", "android.view.View", "arg0", "", "void"), 45);
    }

    @Override
    public void onClick(View v) {
        // Made before the try so the finally block can always hand trackClick a join point
        // carrying this listener and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // instanceof is false for a null activity, so a click after the fragment is detached
            // pops nothing but is still tracked.
            if (paymentFeesFragment.getActivity() instanceof BaseActivity) {
                paymentFeesFragment.popSelf();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
