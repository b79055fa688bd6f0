/*
 * Supplies list rows that each show one promotion image. getView reuses or builds an ImageView,
 * fetches the row's PromotionContentDto from the activity's list through getItem, and passes its
 * image URL to ImageLoader. The row count is the size given to the constructor; it is not read
 * from the list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.homepage.activity.MallActivity;

/**
 * List of promotion images for MallActivity; rows come from MallActivity.getList, size is fixed
 * when the adapter is built.
 */
public final class MallListAdapter extends BaseAdapter {
    final MallActivity activity;
    final int size;

    public MallListAdapter(MallActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public final int getCount() {
        return size;
    }

    @Override
    public final Object getItem(int position) {
        return MallActivity.getList(activity).get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a row this adapter returned earlier, so the cast holds; it is null when
        // the list has no row to reuse.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The row fills the list's width, and its height comes from the image, because
            // adjustViewBounds lets the view take the picture's proportions.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        PromotionContentDto dto = (PromotionContentDto) getItem(position);
        // This runs for new and recycled rows alike, so a reused view is pointed at this row's
        // URL.
        ImageLoader.getInstance().displayImage(dto.getImgUrl(), imageView);
        return imageView;
    }
}
