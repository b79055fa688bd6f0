/*
 * Makes the email join fragment exit when its view is clicked, then reports the click to
 * ClickTrackAspect. The AspectJ join point it reports is built from a static part prepared once
 * per class.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Clear button listener: it asks the fragment to exit and tracks each click.
 */
public class CompanyEmailClearListener implements View.OnClickListener {

    final CompanyEmailJoinFragment fragment;
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("CompanyEmailJoinFragment.java", CompanyEmailClearListener.class);
        // The static part describes the onClick method of the fragment's click listener, so
        // tracked clicks are attributed to that method.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment$3", "android.view.View", "v", "", "void"), 136);
    }

    public CompanyEmailClearListener(CompanyEmailJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The join point is built before performExit runs, with this listener as this and target
        // and the clicked view as its argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // Tracking runs in finally, so it still happens if performExit throws.
        try {
            CompanyEmailJoinFragment.performExit(fragment);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
