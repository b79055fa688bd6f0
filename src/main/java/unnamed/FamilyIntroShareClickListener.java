/*
 * Click handler on a FamilyAccoutIntroFragment that opens MyUserShareActivity with the family
 * account's introduction URL and the family_account title. It takes the account from the
 * fragment's host activity. After the attempt, whether or not anything opened, the click is
 * reported to ClickTrackAspect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutIntroFragment;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccount;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyIntroShareClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final FamilyAccoutIntroFragment introFragment;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("FamilyAccoutIntroFragment.java", FamilyIntroShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutIntroFragment$2", "android.view.View", "v", "", "void"), 60);
    }

    public FamilyIntroShareClickListener(FamilyAccoutIntroFragment paramFamilyAccoutIntroFragment)
    {
        this.introFragment = paramFamilyAccoutIntroFragment;
    }

    @Override
    public void onClick(View v)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try
        {
            // familyAccount is read from the host, so the host must be an attached
            // FamilyAccoutActivity with its account loaded. Otherwise the click is only tracked.
            if ((this.introFragment.getActivity() != null) && ((this.introFragment.getActivity() instanceof FamilyAccoutActivity))
                    && ((FamilyAccoutActivity)this.introFragment.getActivity()).familyAccount != null)
            {
                FamilyAccount familyAccount = ((FamilyAccoutActivity)this.introFragment.getActivity()).familyAccount;
                // The intent is built against the host activity and started from it; the checks
                // above make sure getActivity() is not null here.
                Intent intent = new Intent(this.introFragment.getActivity(), MyUserShareActivity.class);
                // Extras are keyed by the plain strings forwardurl and title, and
                // FamilyListShareClickListener sends the same two keys; a change here must be
                // matched wherever MyUserShareActivity reads them, as no shared constant links
                // them.
                intent.putExtra("forwardurl", familyAccount.getFamilyAccountIntroductionUrl());
                intent.putExtra("title", this.introFragment.getActivity().getString(R.string.family_account));
                this.introFragment.getActivity().startActivity(intent);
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
