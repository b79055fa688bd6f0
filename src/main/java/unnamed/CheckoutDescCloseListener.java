/*
 * Close button handler for the checkout description dialog fragment: a click dismisses the dialog
 * with dismissAllowingStateLoss and then reports the click to ClickTrackAspect through a fresh
 * AspectJ join point.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.fragment.CheckoutDescFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CheckoutDescCloseListener implements View.OnClickListener {
    final CheckoutDescFragment checkoutDescFragment;

    public CheckoutDescCloseListener(CheckoutDescFragment checkoutDescFragment) {
        this.checkoutDescFragment = checkoutDescFragment;
    }

    /**
     * Built once when the class loads from the onClick signature named in the static block;
     * trackClick receives it inside each join point.
     */
    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("CheckoutDescFragment.java", CheckoutDescCloseListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.CheckoutDescFragment$1", "android.view.View", "v", "", "void"), 39);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // The state-loss variant lets the dismissal go through after the activity has saved
            // its state, where a plain dismiss would throw.
            checkoutDescFragment.dismissAllowingStateLoss();
        } finally {
            // Being in finally, the click is recorded whether or not the dismissal throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

}
