/*
 * Click handler that shares the family account by SMS from a FamilyAccountShareFragment. It builds
 * a ShareInfo from the response stored by FamilyShareCallback, adds the phone address held by the
 * host FamilyAccountAddSucActivity, and hands it to the card service's shareToSms. The click is
 * tracked afterwards in every case.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment;
import com.lorvalix.common.share.shareInfo.ShareInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyShareSmsClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final FamilyAccountShareFragment fragment;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("FamilyAccountShareFragment.java", FamilyShareSmsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment$2", "android.view.View", "arg0", "", "void"), 69);
    }

    public FamilyShareSmsClickListener(FamilyAccountShareFragment paramFamilyAccountShareFragment)
    {
        this.fragment = paramFamilyAccountShareFragment;
    }

    @Override
    public void onClick(View paramView)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
        try
        {
            // All three checks must pass, or nothing is shared. A missing response means no share
            // request has succeeded yet, and the host must be a FamilyAccountAddSucActivity
            // because its address field is read below.
            if ((FamilyAccountShareFragment.getShareResponse(this.fragment) != null) && (this.fragment.getActivity() != null) && ((this.fragment.getActivity() instanceof FamilyAccountAddSucActivity)))
            {
                // Only the text differs from the WeChat listener: getShareContentSMS is used, with
                // the same title, URL and logo.
                ShareInfo shareInfo = new ShareInfo(FamilyAccountShareFragment.getShareResponse(this.fragment).getShareTitle(), FamilyAccountShareFragment.getShareResponse(this.fragment).getShareContentSMS(), FamilyAccountShareFragment.getShareResponse(this.fragment).getShareUrl(), FamilyAccountShareFragment.getShareResponse(this.fragment).getShareLogo());
                shareInfo.setPhoneAddress(((FamilyAccountAddSucActivity)this.fragment.getActivity()).address);
                ServiceLocator.getCardService().shareToSms(this.fragment.getActivity(), shareInfo);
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
