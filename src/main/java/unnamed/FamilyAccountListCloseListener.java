/*
 * Closes the family-account list screen with RESULT_OK from its close view, then reports the click
 * to ClickTrackAspect through the per-click join point. That join point is built from the static
 * part prepared when the class loads.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountListCloseListener implements View.OnClickListener {

    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("FamilyAccoutActivity.java", FamilyAccountListCloseListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity$2", "android.view.View", "v", "", "void"), 77);
    }

    final FamilyAccoutActivity activity;

    public FamilyAccountListCloseListener(FamilyAccoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

        // The finally block keeps the tracking call running even if finishing throws.
        try {
            // The result must be set before finish, or the caller does not receive it.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(factory);
        }

    }

}
