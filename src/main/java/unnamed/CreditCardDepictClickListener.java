/*
 * Closes a CreditCardDepictFragment when clicked, by popping it, and reports every click to
 * ClickTrackAspect. The join point is built before the work and reported in finally, so the click
 * is tracked even if popSelf throws.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.CreditCardDepictFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreditCardDepictClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final CreditCardDepictFragment fragment;

    static {
        Factory factory = new Factory("CreditCardDepictFragment.java", CreditCardDepictClickListener.class);
        // Built once when the class loads, so each click only has to make a per-call join point
        // from it.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.CreditCardDepictFragment$1", "android.view.View", "arg0", "", "void"), 48);
    }

    public CreditCardDepictClickListener(CreditCardDepictFragment creditCardDepictFragment) {
        this.fragment = creditCardDepictFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
