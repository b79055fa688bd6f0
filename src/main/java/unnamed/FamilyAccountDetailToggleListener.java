/*
 * Click handler on the family-account detail screen that calls setLoading(false) on the activity's
 * list helper, if it has one, then reports the click to ClickTrackAspect. HideAddressCallback uses
 * the same helper, cast to ListPagingHelper, to refill the detail after the visibility changes.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountDetailToggleListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("FamilyAccountDetailActivity.java", FamilyAccountDetailToggleListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity$5", "android.view.View", "v", "", "void"), 187);
    }

    final FamilyAccountDetailActivity activity;

    public FamilyAccountDetailToggleListener(FamilyAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);
        // getListHelper is called twice, and the null check guards the second call; when it
        // returns null, the click is only tracked.
        try {
            if (FamilyAccountDetailActivity.getListHelper(this.activity) != null) {
                FamilyAccountDetailActivity.getListHelper(this.activity).setLoading(false);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(factory);
        }
    }

}
