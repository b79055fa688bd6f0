package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.lorvalix.homepage.activity.MallActivity;

/**
 * Banner pager for MallActivity, with its item count passed in as size.
 */
public final class MallBannerPagerAdapter extends PagerAdapter {
    final MallActivity activity;
    final int size;

    static {
        ELibrary.getLibrary().i1("OTAw");
    }

    public MallBannerPagerAdapter(MallActivity paramMallActivity, int paramInt) {
        this.activity = paramMallActivity;
        this.size = paramInt;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
    }

    @Override
    public final boolean isViewFromObject(View paramView, Object paramObject) {
        return false;
    }

    /**
     * Under the PagerAdapter contract, the returned key must be matched by isViewFromObject to its
     * page view, and destroyItem must remove what this adds.
     */
    @Override
    public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        return null;
    }
}
