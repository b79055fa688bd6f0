package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment;

/**
 * Click handler that calls popSelf on its share fragment.
 */
public class FamilyShareActionClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.JoinPointWithStaticPart ajc$tjp_0;
    final FamilyAccountShareFragment fragment;

    // Static part of the onClick join point used for click tracking
    static
    {
        JoinPointFactory localJoinPointFactory = new JoinPointFactory("FamilyAccountShareFragment.java", FamilyShareActionClickListener.class);
        ajc$tjp_0 = localJoinPointFactory.createStaticPart("method-execution", localJoinPointFactory.createMethodSignature("1", "onClick", "com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment$3", "android.view.View", "arg0", "", "void"), 84);
    }

    public FamilyShareActionClickListener(FamilyAccountShareFragment paramFamilyAccountShareFragment)
    {
        this.fragment = paramFamilyAccountShareFragment;
    }

    @Override
    public void onClick(View paramView)
    {
        // Built before the try so the finally block records the click even if popSelf throws.
        JoinPoint localJoinPoint = JoinPointFactory.createJoinPoint(ajc$tjp_0, this, this, paramView);
        try
        {
            this.fragment.popSelf();
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(localJoinPoint);
        }
    }
}
