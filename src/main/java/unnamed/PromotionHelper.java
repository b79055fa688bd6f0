/*
 * Reads promotion data from PromotionManager for payment screens: pay channels from the promotion
 * fetched with 26, image promotions from 25, and a first entry from 34. addPromotionListener loads
 * 39 for a caller's consumer. Pay channels are built into a static list shared by all instances;
 * loadPayTypes asks the manager to load 26, and PayTypeLoadCallback then fills that list and
 * broadcasts.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

import java.util.ArrayList;
import java.util.List;

public final class PromotionHelper {
    public PromotionManager promotionManager;
    /**
     * Static, so one cache serves every PromotionHelper; once it holds any entry it is never
     * refilled.
     */
    private static ArrayList<UCarPayType> payTypes = new ArrayList<UCarPayType>();

    public PromotionHelper() {
        promotionManager = PromotionManager.getInstance();
    }

    public final ArrayList<UCarPayType> getPayTypes() {
        if (payTypes == null) {
            payTypes = new ArrayList<UCarPayType>();
        }
        // A non-empty cache is returned as is, even if the promotion has changed; an empty one is
        // rebuilt on each call until the promotion yields entries.
        if (payTypes.size() > 0) {
            return payTypes;
        }
        PromotionDto promotionDto = promotionManager.getPromotion(26);
        if (promotionDto != null) {
            List list = new ArrayList<PromotionContentDto>();
            if (promotionDto.getItemReList() != null && promotionDto.getItemReList().size() > 0) {
                list = promotionDto.getItemReList();
            }
            // Appends to the shared list that is also returned, so callers receive the cache
            // itself, not a copy.
            PromotionHelper.fillPayTypes(payTypes, list);
        }
        return payTypes;
    }

    public final void loadPayTypes(Context context) {
        PromotionManager.getInstance().loadPromotionList(26, new PayTypeLoadCallback(this, context));
    }

    private static void fillPayTypes(ArrayList<UCarPayType> types, List<PromotionContentDto> contentList) {
        for (PromotionContentDto contentDto : contentList) {
            UCarPayType payType = new UCarPayType();
            payType.name = contentDto.getName();
            payType.type = contentDto.getRechargeCode();
            payType.desc = contentDto.getContent();
            payType.isRecommend = contentDto.getIsRecommend();
            types.add(payType);
        }
    }

    public final ArrayList<PromotionContentDto> getImagePromotions() {
        PromotionDto promotionDto = promotionManager.getPromotion(25);
        // Null when the promotion or its items are missing or empty.
        if (promotionDto == null || promotionDto.getItemReList() == null || promotionDto.getItemReList().size() == 0) {
            return null;
        }
        ArrayList promotions = new ArrayList();
        for (PromotionContentDto contentDto : promotionDto.getItemReList()) {
            // Entries without an image URL are skipped; if all are skipped, an empty list is
            // returned, not null.
            if (TextUtils.isEmpty(contentDto.getImgUrl())) continue;
            promotions.add(contentDto);
        }
        return promotions;
    }

    public static void addPromotionListener(PromotionConsumer consumer) {
        PromotionManager.getInstance().loadPromotionList(39, consumer);
    }

    public final PromotionContentDto getFirstPromotion() {
        PromotionDto promotionDto = promotionManager.getPromotion(34);
        if (promotionDto == null || promotionDto.getItemReList() == null || promotionDto.getItemReList().size() == 0) {
            return null;
        }
        List<PromotionContentDto> promotions = promotionDto.getItemReList();
        if (promotions != null && promotions.size() > 0) {
            return promotions.get(0);
        }
        return null;
    }
}
