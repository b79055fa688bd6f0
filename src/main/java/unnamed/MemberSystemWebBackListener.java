/*
 * Click listener that makes the MemberSystemWebActivity go back via onBackPressed and then hands
 * the click to ClickTrackAspect as an AspectJ join point.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.vip.activity.MemberSystemWebActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MemberSystemWebBackListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final MemberSystemWebActivity activity;

    public MemberSystemWebBackListener(MemberSystemWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The join point is created first, so tracking has it even if going back fails.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);

        try {
            this.activity.onBackPressed();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }

    }

    static {
        // The method's static part is made once per class and shared by all clicks.
        Factory factory = new Factory("MemberSystemWebActivity.java", MemberSystemWebBackListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.vip.activity.MemberSystemWebActivity$1", "android.view.View", "arg0", "", "void"), 51);
    }
}
