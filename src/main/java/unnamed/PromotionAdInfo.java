/*
 * Holder for one promotion ad: image, title and link start as empty strings, content as a new dto,
 * context as null.
 */
package unnamed;

import android.content.Context;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;

public final class PromotionAdInfo {
    public Context context;
    public PromotionContentDto content;
    public String imageUrl;
    public String link;
    public String title;

    public PromotionAdInfo() {
        super();
        this.imageUrl = "";
        this.context = null;
        this.title = "";
        this.link = "";
        this.content = new PromotionContentDto();
    }
}
