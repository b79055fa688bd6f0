/*
 * Click handler that shares the family account to WeChat from a FamilyAccountShareFragment. It
 * builds a ShareInfo from the response stored by FamilyShareCallback and passes it to the card
 * service's shareToWechat. Nothing is shared until that response exists and the host is a
 * FamilyAccountAddSucActivity; the click is tracked in every case.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment;
import com.lorvalix.common.share.shareInfo.ShareInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyShareWxClickListener
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final FamilyAccountShareFragment fragment;

    // Static part of the onClick join point used for click tracking
    static
    {
        Factory factory = new Factory("FamilyAccountShareFragment.java", FamilyShareWxClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment$1", "android.view.View", "arg0", "", "void"), 53);
    }

    public FamilyShareWxClickListener(FamilyAccountShareFragment paramFamilyAccountShareFragment)
    {
        this.fragment = paramFamilyAccountShareFragment;
    }

    @Override
    public void onClick(View paramView)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
        try
        {
            if ((FamilyAccountShareFragment.getShareResponse(this.fragment) != null) && (this.fragment.getActivity() != null) && ((this.fragment.getActivity() instanceof FamilyAccountAddSucActivity)))
            {
                // Title, URL and logo match the SMS listener; the text is getShareContentWX, and
                // no phone address is set.
                ShareInfo shareInfo = new ShareInfo(FamilyAccountShareFragment.getShareResponse(this.fragment).getShareTitle(), FamilyAccountShareFragment.getShareResponse(this.fragment).getShareContentWX(), FamilyAccountShareFragment.getShareResponse(this.fragment).getShareUrl(), FamilyAccountShareFragment.getShareResponse(this.fragment).getShareLogo());
                // The host, already known to be a FamilyAccountAddSucActivity, is passed as a
                // BaseActivity, the type shareToWechat is called with.
                ServiceLocator.getCardService().shareToWechat((BaseActivity)this.fragment.getActivity(), shareInfo);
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
