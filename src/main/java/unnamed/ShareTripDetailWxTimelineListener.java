/*
 * Share-to-moments button of the share trip detail fragment. When not in debug mode and hosted by
 * a TripDetailActivity, it builds a ShareInfo from the stored order share info using the
 * getShareContentWXT text and passes it to the card service's shareToWechatCircle. It then calls
 * onShareMoments on a host that implements ShareOptionListener. Every click, whether shared or
 * skipped, reaches trackClick through the finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment;
import com.lorvalix.common.share.shareInfo.ShareInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareTripDetailWxTimelineListener implements  View.OnClickListener {
    final ShareTripDetailFragment shareTripDetailFragment;

    public ShareTripDetailWxTimelineListener(ShareTripDetailFragment shareTripDetailFragment) {
        this.shareTripDetailFragment = shareTripDetailFragment;
    }

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("ShareTripDetailFragment.java", ShareTripDetailWxTimelineListener.class);
        // The descriptor is built once per class load; each click pairs it with this listener and
        // the clicked view.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment$1", "android.view.View", "arg0", "", "void"), 78);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // In debug mode nothing is shared or announced, yet the click is still tracked; a null
            // or different host skips the share the same way.
            if (!AppUtils.isDebugMode() && shareTripDetailFragment.getActivity() != null && shareTripDetailFragment.getActivity() instanceof TripDetailActivity) {
                // getOrderShareInfo is read four times and must be non-null, so the share info
                // request has to have succeeded first. Otherwise a NullPointerException leaves the
                // try, and only tracking runs.
                ShareInfo shareInfo = new ShareInfo(ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareTitle(), ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareContentWXT(), ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareUrl(), ShareTripDetailFragment.getOrderShareInfo(shareTripDetailFragment).getShareLogo());
                ServiceLocator.getCardService().shareToWechatCircle((BaseActivity) shareTripDetailFragment.getActivity(), shareInfo);
                // The host hears about the share only after shareToWechatCircle returns; if that
                // throws, the host is not told.
                if (shareTripDetailFragment.getActivity() instanceof ShareTripDetailFragment.ShareOptionListener) {
                    ((ShareTripDetailFragment.ShareOptionListener) shareTripDetailFragment.getActivity()).onShareMoments();
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
