/*
 * Opens the first promotion's link in MyUserShareActivity when the view is clicked, passing the
 * link as "forwardurl" and its title as "title"; a click does nothing when there is no promotion
 * or its link is too short.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import android.content.Intent;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.basecommon.pay.activity.PayNowActivity;

public final class PayNowButtonListener
    implements android.view.View.OnClickListener
{
    /*
     * 支付界面按钮的点击响应
     */
    static  {
        ELibrary.getLibrary().i1("NDg4");
    }

    /**
     * The activity both builds the Intent and starts the page, and each click makes a new
     * PromotionHelper.
     */
    final PayNowActivity activity;
    /**
     * Bound to one activity instance. Build a new listener for each new activity.
     */
    public PayNowButtonListener(PayNowActivity paynowactivity)
    {
        super();
        activity = paynowactivity;
    }

    public final void onClick(View view)
    {
        // The promotion line opens its page.
        PromotionContentDto promotion = new PromotionHelper().getFirstPromotion();
        // A link of zero or one character counts as absent, so a link such as "/" opens nothing.
        if (promotion != null && promotion.getLinkUrl() != null && promotion.getLinkUrl().length() > 1) {
            Intent intent = new Intent(activity, MyUserShareActivity.class);
            intent.putExtra("forwardurl", promotion.getLinkUrl());
            intent.putExtra("title", promotion.getTitle());
            activity.startActivity(intent);
        }
    }
}
