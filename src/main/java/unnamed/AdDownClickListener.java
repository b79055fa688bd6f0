/*
 * Starts MyUserShareActivity from the fragment, using the promotion content held since
 * construction. The advert's link and title go into the intent as extras.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.fragment.RechargeMethodSelectorFragment;

/**
 * A tap on the recharge page's advert opens the advert's page.
 */
public final class AdDownClickListener implements View.OnClickListener {
    final RechargeMethodSelectorFragment fragment;
    final PromotionContentDto content;

    public AdDownClickListener(RechargeMethodSelectorFragment fragment, PromotionContentDto content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing when the fragment has no activity to build the intent from, or when the
        // advert has no link.
        if (fragment.getActivity() == null || TextUtils.isEmpty(content.getLinkUrl())) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), MyUserShareActivity.class);
        // "forwardurl" and "title" are the same extra keys used to start MyUserShareActivity for
        // the fee rules page.
        intent.putExtra("forwardurl", content.getLinkUrl());
        intent.putExtra("title", content.getTitle());
        fragment.startActivity(intent);
    }
}
