/*
 * Forwards a click to AccountToggleGuideFragment.onGuideClick, then hands an AspectJ join point
 * for that click to ClickTrackAspect.trackClick. The join point's static part is built once, when
 * the class loads.
 */
package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.AccountToggleGuideFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AccountToggleGuideListener implements View.OnClickListener {
    final AccountToggleGuideFragment fragment;
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("AccountToggleGuideFragment.java", AccountToggleGuideListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.fragment.AccountToggleGuideFragment$1", "android.view.View", "view", "", "void"), 46);
    }

    public AccountToggleGuideListener(AccountToggleGuideFragment accountToggleGuideFragment) {
        this.fragment = accountToggleGuideFragment;
    }

    @Override
    public void onClick(View view) {
        // Built before the handler runs, with this listener as both this and target and the
        // clicked view as the argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            this.fragment.onGuideClick();
        } finally {
            // This runs in finally, so the click is reported even when onGuideClick throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
