/*
 * Back button listener for the company list fragment: a click pops the fragment, and the click is
 * tracked through an AspectJ join point handed to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CompanyListBackListener implements View.OnClickListener {

    final CompanyListFragment fragment;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("CompanyListFragment.java", CompanyListBackListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.company.fragment.CompanyListFragment$1", "android.view.View", "v", "", "void"), 49);
    }

    public CompanyListBackListener(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Made before the body and reported in finally, so a click is tracked even if popSelf
        // throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
