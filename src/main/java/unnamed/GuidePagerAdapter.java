/*
 * Builds the pages of the guide ViewPager from the image array held by GuideActivity. Each page's
 * view is created by the activity itself, and that view also serves as the page key. The final
 * page uses a separate builder from the others.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.ucar.activity.pilot.GuideActivity;

public final class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    public GuidePagerAdapter(GuideActivity guideActivity) {
        activity = guideActivity;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public final int getCount() {
        // A null image array gives zero pages instead of an exception.
        return GuideActivity.getGuideImages(activity) != null ? GuideActivity.getGuideImages(activity).length : 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The page's style is cleared before the view is detached from the pager.
        ButtonStyler.clearStyle((View) object, null);
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View itemView = null;
        // -1 marks "no image", so an out-of-range position or a missing array skips page creation.
        int imageId = -1;
        if (GuideActivity.getGuideImages(activity) != null) {
            if (GuideActivity.getGuideImages(activity).length > position && position >= 0) {
                imageId = GuideActivity.getGuideImages(activity)[position];
            }
        }

        if (imageId >= 0) {
            // With 3 images, position 2 gets the last-page view and positions 0 and 1 get normal
            // pages.
            if (position >= 0 && position == getCount() - 1) {
                itemView = GuideActivity.createLastPageView(activity);
            } else {
                itemView = GuideActivity.createPageView(activity, position);
            }
        }

        // When no view was built, nothing is added and null is returned as the key.
        if (itemView != null) {
            container.addView(itemView);
        }
        return itemView;
    }
}
