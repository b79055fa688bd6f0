/*
 * Click handler for the back button of UserPreferenceActivity. If the preferences have changed, it
 * submits them at once; otherwise it just closes the screen. Every click is also passed to
 * ClickTrackAspect as an AspectJ join point. That join point is built from a static part created
 * once, when the class loads.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PreferenceBackClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    // static part of the onClick join point used for click tracking
    static {
        Factory joinPointFactory = new Factory("UserPreferenceActivity.java", PreferenceBackClickListener.class);
        // The signature names UserPreferenceActivity$1.onClick(View), so tracked clicks are
        // reported under that name rather than under this class.
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.more.activity.UserPreferenceActivity$1", "android.view.View", "v", "", "void"), 64);
    }

    final UserPreferenceActivity activity;

    public PreferenceBackClickListener(UserPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new join point is made for each click, carrying this listener and the clicked view.
        final JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            if (UserPreferenceActivity.isPreferenceChanged(activity)) {
                UserPreferenceActivity.submitPreferences(activity);
            } else {
                activity.finish();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
