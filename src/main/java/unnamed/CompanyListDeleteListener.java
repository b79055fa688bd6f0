/*
 * A click in the company list fragment opens the email join page through
 * CompanyListFragment.showEmailJoin, and the click is recorded through an AspectJ join point.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CompanyListDeleteListener implements View.OnClickListener {

    final CompanyListFragment fragment;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("CompanyListFragment.java", CompanyListDeleteListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.company.fragment.CompanyListFragment$3", "android.view.View", "v", "", "void"), 125);
    }

    public CompanyListDeleteListener(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Built before the body and reported in finally, so tracking happens even if showEmailJoin
        // throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            // Nothing is removed from companyList here; the click only hands over to
            // showEmailJoin.
            CompanyListFragment.showEmailJoin(fragment);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
