/*
 * Turns a tap on a mall list row into opening that promotion's link in the share screen, passing
 * the link as "forwardurl" and its title as "title". Rows are looked up in the activity's list by
 * their adapter position.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.homepage.activity.MallActivity;

import java.util.List;

/**
 * A promotion picked in the mall list opens its page.
 */
public final class MallItemClickListener implements AdapterView.OnItemClickListener {
    final MallActivity activity;

    public MallItemClickListener(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openPromotion(activity, position);
    }

    /**
     * Opens the page of the mall's promotion at that position, if it has one.
     */
    static void openPromotion(MallActivity activity, int position) {
        List list = MallActivity.getList(activity);
        // A missing list or a position outside it, for example 5 in a 3-item list, returns without
        // doing anything.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        // Assumes every element is a PromotionContentDto; a null entry or an empty link is
        // skipped.
        PromotionContentDto content = (PromotionContentDto) list.get(position);
        if (content == null || TextUtils.isEmpty(content.getLinkUrl())) {
            return;
        }
        Intent intent = new Intent(activity, MyUserShareActivity.class);
        intent.putExtra("forwardurl", content.getLinkUrl());
        intent.putExtra("title", content.getTitle());
        activity.startActivity(intent);
    }
}
