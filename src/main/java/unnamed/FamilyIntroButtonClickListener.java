/*
 * Click handler for one FamilyAccoutIntroFragment: each click calls the fragment's static
 * startAddActivity and then reports the click to ClickTrackAspect. The join point is built per
 * click from a static part made once at class load.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutIntroFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyIntroButtonClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final FamilyAccoutIntroFragment introFragment;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("FamilyAccoutIntroFragment.java", FamilyIntroButtonClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutIntroFragment$1", "android.view.View", "v", "", "void"), 50);
    }

    public FamilyIntroButtonClickListener(FamilyAccoutIntroFragment paramFamilyAccoutIntroFragment)
    {
        this.introFragment = paramFamilyAccoutIntroFragment;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            FamilyAccoutIntroFragment.startAddActivity(this.introFragment);
            return;
        }
        finally
        {
            // This sits in finally, so the click is tracked whether startAddActivity returns or
            // throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
