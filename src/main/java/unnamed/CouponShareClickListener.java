/*
 * Opens MyUserShareActivity for a promotion when its view is clicked, copying the promotion's link
 * URL, title, share list and show-share flag into intent extras. The activity is started from the
 * coupons screen, and the click is reported to the tracking aspect in finally.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.activity.MyUserCoupons;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponShareClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final MyUserCoupons coupons;
    final PromotionContentDto promotion;

    static {
        Factory encrypt = new Factory("MyUserCoupons.java", CouponShareClickListener.class);
        ajc$tjp_0 = encrypt.makeSJP("method-execution", encrypt.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.MyUserCoupons$3", "android.view.View", "arg0", "", "void"), 140);
    }

    /**
     * Constructor of CouponShareClickListener
     *
     * @param activity       reference of MyUserCoupons
     * @param couponEntryDto promotionContentDto
     */
    public CouponShareClickListener(final MyUserCoupons activity, final PromotionContentDto couponEntryDto) {
        coupons = activity;
        promotion = couponEntryDto;
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            // The application context only names the target component; the start itself goes
            // through the coupons activity, so no new-task flag is needed.
            Intent intent = new Intent(coupons.getApplicationContext(), MyUserShareActivity.class);
            // The same "forwardurl" and "title" keys are used when
            // InvitationMyPartyItemClickListener opens this activity.
            intent.putExtra("forwardurl", promotion.getLinkUrl());
            intent.putExtra("title", promotion.getTitle());
            intent.putParcelableArrayListExtra("shareList", promotion.getShareList());
            intent.putExtra("isShowShare", promotion.getIsShowShare());
            coupons.startActivity(intent);
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(encrypt);
        }
    }
}
