package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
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

    public MallBannerPagerAdapter(MallActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public final int getCount() {
        return size;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Under the PagerAdapter contract, the returned key must be matched by isViewFromObject to its
     * page view, and destroyItem must remove what this adds.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        PromotionContentDto dto = (PromotionContentDto) MallActivity.getList(activity).get(position);
        ImageLoader.getInstance().displayImage(dto.getImgUrl(), imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }
}
