/*
 * Click handler for one FamilyAccountShareFragment that calls the fragment's popSelf on each click
 * and then reports the click to ClickTrackAspect. Because tracking sits in finally, it runs even
 * when popSelf throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyShareActionClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final FamilyAccountShareFragment fragment;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("FamilyAccountShareFragment.java", FamilyShareActionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment$3", "android.view.View", "arg0", "", "void"), 84);
    }

    public FamilyShareActionClickListener(FamilyAccountShareFragment paramFamilyAccountShareFragment)
    {
        this.fragment = paramFamilyAccountShareFragment;
    }

    @Override
    public void onClick(View paramView)
    {
        // The join point is rebuilt per click from the shared static part, with this listener as
        // this and target and the clicked view as its one argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
        try
        {
            this.fragment.popSelf();
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
