/*
 * Opens MyUserShareActivity for one promotion shown on checkout, passing its link, title, share
 * list and show-share flag as extras. The promotion is fixed at construction, so each listener
 * serves one promotion.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;

public class CheckoutShareClickListener implements View.OnClickListener {

    final CheckoutActivity activity;
    final PromotionContentDto promotion;

    public CheckoutShareClickListener(CheckoutActivity activity, PromotionContentDto promotion) {
        this.activity = activity;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MyUserShareActivity.class);
        // A promotion with a null or empty link opens nothing, and the Intent built above is
        // dropped.
        if (promotion.getLinkUrl() == null || promotion.getLinkUrl().length() == 0)
            return;
        intent.putExtra("forwardurl", promotion.getLinkUrl());
        intent.putExtra("title", promotion.getTitle());
        intent.putParcelableArrayListExtra("shareList", promotion.getShareList());
        intent.putExtra("isShowShare", promotion.getIsShowShare());
        activity.startActivity(intent);
    }
}
