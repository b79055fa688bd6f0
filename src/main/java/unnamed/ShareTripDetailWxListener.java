/*
 * Share-to-chat button of the share trip detail fragment. Outside debug mode, and only inside a
 * TripDetailActivity, it builds a ShareInfo from the fragment's stored order share info and passes
 * it to the card service's shareToWechat. It then notifies the host activity if that activity
 * implements ShareOptionListener. The click is tracked in a finally block on every path, including
 * debug mode and a failed guard.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment;
import com.lorvalix.common.share.shareInfo.ShareInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareTripDetailWxListener implements  View.OnClickListener {
    final ShareTripDetailFragment shareTripDetailFragment;

    public ShareTripDetailWxListener(ShareTripDetailFragment shareTripDetailFragment) {
        this.shareTripDetailFragment = shareTripDetailFragment;
    }

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("ShareTripDetailFragment.java", ShareTripDetailWxListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment$2", "android.view.View", "arg0", "", "void"), 100);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // In debug mode nothing is shared or announced, but the click is still tracked; a null
            // or different host likewise skips the share.
            if (!AppUtils.isDebugMode() && shareTripDetailFragment.getActivity() != null && shareTripDetailFragment.getActivity() instanceof TripDetailActivity) {
                // Title, url and logo come from the same getters the moments button uses; only the
                // content differs, getShareContentWX here. getOrderShareInfo must be non-null, so
                // the share info request has to have succeeded before the click, or a
                // NullPointerException leaves the try and only tracking runs.
                ShareInfo shareInfo = new ShareInfo(ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareTitle(), ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareContentWX(), ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareUrl(), ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareLogo());
                // The cast requires the host to be a BaseActivity.
                ServiceLocator.getCardService().shareToWechat((BaseActivity) shareTripDetailFragment.getActivity(), shareInfo);
                // The host hears about the share only after shareToWechat returns.
                if (shareTripDetailFragment.getActivity() instanceof ShareTripDetailFragment.ShareOptionListener) {
                    ((ShareTripDetailFragment.ShareOptionListener) shareTripDetailFragment.getActivity()).onShareWechat();
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
