package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

import java.util.List;
import java.util.Map;

public final class PromotionPresenter<V extends PairToggleView> extends BasePresenter<V> {
    /**
     * Starts null, and nothing shown here assigns it, so any reader must handle null.
     */
    public PromotionDto promotion = null;

    public PromotionPresenter(Context paramContext) {
        super(paramContext);
    }

    /**
     * The amounts map has the same key and value types that parsePromotionAmounts returns.
     */
    public final void bindPromotions(List<PromotionContentDto> paramList, Map<String, Long> paramMap) {
    }

    static String promotionLabel(boolean paramBoolean) {
        return null;
    }

    static Map<String, Long> parsePromotionAmounts(String paramString) {
        return null;
    }

    public final void setPromotionCode(String paramString) {
    }

    static {
        ELibrary.getLibrary().i1("OTU2");
    }
}
