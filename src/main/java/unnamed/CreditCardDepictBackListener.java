/*
 * Back button listener for the enterprise credit card description page: a click runs the
 * activity's normal back handling and is tracked through an AspectJ join point given to
 * ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.company.activity.EnterpriseCreditCardDepictActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreditCardDepictBackListener implements View.OnClickListener {

    /**
     * Set by the static block at the end of the class, which runs at class initialization before
     * any instance exists, so onClick always sees it set.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final EnterpriseCreditCardDepictActivity activity;

    public CreditCardDepictBackListener(EnterpriseCreditCardDepictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            activity.onBackPressed();
        } finally {
            // In finally, so the click is tracked even if onBackPressed throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("EnterpriseCreditCardDepictActivity.java", CreditCardDepictBackListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.company.activity.EnterpriseCreditCardDepictActivity$1",
                "android.view.View", "arg0", "", "void"), 25);
    }
}
