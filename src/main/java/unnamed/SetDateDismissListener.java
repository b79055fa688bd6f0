/*
 * Handles the date picker's dismiss click. If the fragment's activity is a BaseActivity, onClick
 * pops the fragment. The finally block always reports the click's join point to ClickTrackAspect,
 * even when the pop is skipped or throws. No date is passed on.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.fragment.SetDateFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Closes the date picker fragment without reporting a selection.
 */
public class SetDateDismissListener implements View.OnClickListener {
    /**
     * Shared by every click on this listener. Only the per-click join point built from it differs.
     */
    private static final JoinPoint.StaticPart joinPoint;
    final SetDateFragment fragment;

    static {
        Factory factory = new Factory(
                "SetDateFragment.java", SetDateDismissListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.lorvalix.biz.mine.more.fragment.SetDateFragment$1",
                "android.view.View", "v", "", "void"), 77);
    }

    public SetDateDismissListener(SetDateFragment setDateFragment) {
        this.fragment = setDateFragment;
    }

    @Override
    public void onClick(View view) {
        // Made outside the try so that the finally block can track the click even if the pop
        // fails.
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            // When the fragment is detached, getActivity is null, the check fails and nothing is
            // popped.
            if (this.fragment.getActivity() instanceof BaseActivity) {
                this.fragment.popSelf();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
