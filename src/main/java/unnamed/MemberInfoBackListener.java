/*
 * Click listener that sends the MemberInfoActivity back through onBackPressed and then reports the
 * click to ClickTrackAspect with an AspectJ join point.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.vip.activity.MemberInfoActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MemberInfoBackListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final MemberInfoActivity activity;

    public MemberInfoBackListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The join point is built before the back action runs, so it exists for tracking even if
        // that action throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        try {
            this.activity.onBackPressed();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }

    }

    static {
        // Built once when the class loads; each click reuses this static part, and makeJP adds
        // that click's view.
        Factory factory = new Factory("MemberInfoActivity.java", MemberInfoBackListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.vip.activity.MemberInfoActivity$2", "android.view.View", "arg0", "", "void"), 163);
    }
}
