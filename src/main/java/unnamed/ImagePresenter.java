package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

import java.util.List;

public final class ImagePresenter<V extends PlainView> extends BasePresenter<V> {
    /**
     * Both bitmaps start null; loadPromotionImage fills them: image is the car icon on the map,
     * cachedImage the centre mark's image.
     */
    Bitmap cachedImage;
    public Bitmap image;

    public ImagePresenter(Context paramContext) {
        super(paramContext);
    }

    /**
     * Loads the first image of the promotion into image (carIcon) or cachedImage; a promotion
     * without an image drops the old one.
     */
    final void loadPromotionImage(PromotionDto promotion, final boolean carIcon) {
        List<PromotionContentDto> items = promotion == null ? null : promotion.getItemReList();
        String url = items == null || items.isEmpty() || items.get(0) == null ? null : items.get(0).getImgUrl();
        if (TextUtils.isEmpty(url)) {
            setImage(null, carIcon);
            return;
        }
        ImageLoader.get().load(url, new BitmapCallback() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                setImage(bitmap, carIcon);
            }
        });
    }

    private void setImage(Bitmap bitmap, boolean carIcon) {
        if (carIcon) {
            image = bitmap;
        } else {
            cachedImage = bitmap;
        }
    }
}
