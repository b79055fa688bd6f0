/*
 * Keeps two indicator dots in step with the card pager: when a page is selected, the dot for that
 * page gets the selected drawable and the other dot gets the normal one.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.fragement.DispatchCardFragement;

/**
 * 车卡页面滑动->小圆点切换
 */
public final class DispatchCardPageChangeListener implements ViewPager.OnPageChangeListener {
    final DispatchCardFragement cardFragment;

    public DispatchCardPageChangeListener(DispatchCardFragement fragement) {
        cardFragment = fragement;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Only positions 0 and 1 are handled; any other position leaves both dots as they were, so
        // a third page would get no indicator change.
        if (position == 0) {
            cardFragment.dotView1.setBackgroundResource(R.drawable.dispatch_dot_selected);
            cardFragment.dotView2.setBackgroundResource(R.drawable.dispatch_dot_normal);
        } else if (position == 1) {
            cardFragment.dotView1.setBackgroundResource(R.drawable.dispatch_dot_normal);
            cardFragment.dotView2.setBackgroundResource(R.drawable.dispatch_dot_selected);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
