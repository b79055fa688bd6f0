/*
 * Click handler for the close button of UserPreferenceActivity. Unlike the back button, changed
 * preferences lead to a save prompt here instead of an immediate submit; with no changes the
 * screen just closes. Each click is also reported to ClickTrackAspect through an AspectJ join
 * point whose static part is built once.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PreferenceCloseClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    // static part of the onClick join point used for click tracking
    static {
        Factory joinPointFactory = new Factory("UserPreferenceActivity.java", PreferenceCloseClickListener.class);
        // Tracked clicks are reported as UserPreferenceActivity$2.onClick(View).
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.more.activity.UserPreferenceActivity$2", "android.view.View", "v", "", "void"), 74);
    }

    final UserPreferenceActivity activity;

    public PreferenceCloseClickListener(UserPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            if (UserPreferenceActivity.isPreferenceChanged(activity)) {
                UserPreferenceActivity.triggerSaveDialog(activity);
            } else {
                activity.finish();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
