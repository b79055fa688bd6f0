/*
 * Handles a tap on a promotion banner. It records an analytics event chosen by the current order's
 * allotResult, then opens MyUserShareActivity with the promotion's link, title, share list and
 * share flag. Each click is also reported to ClickTrackAspect through a join point built from a
 * description made once for the class.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.rollorder.model.RollOrderModel;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PromotionClickListener implements View.OnClickListener {
    final PromotionContentDto promotion;
    final PromotionBannerListener owner;

    PromotionClickListener(PromotionBannerListener owner, PromotionContentDto promotionContentDto) {
        this.owner = owner;
        this.promotion = promotionContentDto;
    }

    @Override
    public void onClick(View view) {
        // The join point pairs this listener with the clicked view, so the tracker knows what was
        // tapped.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        try {
            RollOrderModel model = RollOrderManager.get().rollOrder;
            // Only allotResult 1, 3 and 5 send an event, each with its own name. A missing order
            // or any other value sends none and still opens the page. Example: allotResult 3 sends
            // "DD_gg".
            if (model != null && model.allotResult == 1) {
                ServiceLocator.getWalletService().trackEvent(owner.fragment.getActivity(), "PC_gg");
            } else if (model != null && model.allotResult == 3) {
                ServiceLocator.getWalletService().trackEvent(owner.fragment.getActivity(), "DD_gg");
            } else if (model != null && model.allotResult == 5) {
                ServiceLocator.getWalletService().trackEvent(owner.fragment.getActivity(), "XCFWZ_gg");
            }
            // Needs the owner's fragment to be attached to an activity, because that activity both
            // builds the intent and starts it.
            Intent intent = new Intent(owner.fragment.getActivity(), MyUserShareActivity.class);
            intent.putExtra("forwardurl", promotion.getLinkUrl());
            intent.putExtra("title", promotion.getTitle());
            intent.putParcelableArrayListExtra("shareList", promotion.getShareList());
            intent.putExtra("isShowShare", promotion.getIsShowShare());
            owner.fragment.getActivity().startActivity(intent);
        } finally {
            // Runs in finally, so the click is tracked even when building or starting the page
            // throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(clickJoinPoint);
        }
    }

    /**
     * Built once when the class loads and shared by every instance; it names the click method's
     * signature and source file for the tracker.
     */
    private static final JoinPoint.StaticPart joinPoint;
    static {
        Factory factory = new Factory("DispatchPromotionManager.java", PromotionClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.rollorder.manager.DispatchPromotionManager$4$2","android.view.View", "arg0", "","void"), 250);
    }

}
