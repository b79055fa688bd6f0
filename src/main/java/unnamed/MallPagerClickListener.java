/*
 * Forwards a tapped banner's position, with the activity, to MallItemClickListener.openPromotion.
 * The touch point is not used.
 */
package unnamed;

import android.graphics.PointF;

import com.lorvalix.base.view.ZCChildViewPager;
import com.lorvalix.homepage.activity.MallActivity;

/**
 * A tap on a mall banner opens that promotion's page.
 */
public final class MallPagerClickListener implements ZCChildViewPager.OnItemClickListener {
    final MallActivity activity;

    public MallPagerClickListener(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, PointF point) {
        MallItemClickListener.openPromotion(activity, position);
    }
}
