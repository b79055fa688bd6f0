/*
 * Each time a banner is selected, the indicator lamp moves to that position. The banner's image
 * URL is then stored with its version timestamp in the activity's version map. The two scroll
 * callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.homepage.activity.MallActivity;

import java.util.List;

/**
 * Follows the mall banners: the indicator moves along, and each banner seen has its image
 * version recorded (reported when the mall closes).
 */
public final class MallPageChangeListener implements ViewPager.OnPageChangeListener {
    final MallActivity activity;

    public MallPageChangeListener(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        MallActivity.getPilotLamp(activity).selectLamp(position);
        List list = MallActivity.getList(activity);
        // The bounds check keeps a position outside the list from throwing; the lamp above is
        // still moved. Seeing one banner again overwrites the same URL key.
        if (list != null && position >= 0 && position < list.size()) {
            PromotionContentDto content = (PromotionContentDto) list.get(position);
            MallActivity.getImageVersions(activity).put(content.getImgUrl(), content.getVersionTs());
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
