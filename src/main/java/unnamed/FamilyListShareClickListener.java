/*
 * Click handler on a FamilyAccoutListFragment that opens MyUserShareActivity for the fragment's
 * family account, passing its introduction URL and the family_account title. Unlike
 * FamilyIntroShareClickListener, it gets the account from the fragment through getFamilyAccount,
 * so the host need not be any particular activity class. The click is reported to ClickTrackAspect
 * afterwards.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyListShareClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final FamilyAccoutListFragment listFragment;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("FamilyAccoutListFragment.java", FamilyListShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment$5", "android.view.View", "v", "", "void"), 225);
    }

    public FamilyListShareClickListener(FamilyAccoutListFragment paramFamilyAccoutListFragment)
    {
        this.listFragment = paramFamilyAccoutListFragment;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // Both checks are needed: without a host there is nothing to start the activity from,
            // and without an account the URL cannot be read. If either is missing, the click is
            // only tracked.
            if ((this.listFragment.getActivity() != null) && (FamilyAccoutListFragment.getFamilyAccount(this.listFragment) != null))
            {
                Intent intent = new Intent(this.listFragment.getActivity(), MyUserShareActivity.class);
                intent.putExtra("forwardurl", FamilyAccoutListFragment.getFamilyAccount(this.listFragment).getFamilyAccountIntroductionUrl());
                intent.putExtra("title", this.listFragment.getActivity().getString(R.string.family_account));
                this.listFragment.getActivity().startActivity(intent);
            }
            return;
        }
        finally
        {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
