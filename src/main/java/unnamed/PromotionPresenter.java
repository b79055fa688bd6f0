package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PromotionPresenter<V extends PairToggleView> extends BasePresenter<V> {
    /**
     * Starts null, and nothing shown here assigns it, so any reader must handle null.
     */
    public PromotionDto promotion = null;

    public PromotionPresenter(Context context) {
        super(context);
    }

    /**
     * The amounts map has the same key and value types that parsePromotionAmounts returns.
     */
    public final void bindPromotions(List<PromotionContentDto> promotions, Map<String, Long> seenVersions) {
        if (!isViewAttached()) {
            return;
        }
        // The gift door shows while there are promotions; it is red while one of them has an
        // image the user has not seen in this version.
        boolean any = promotions != null && !promotions.isEmpty();
        boolean unseen = false;
        if (any) {
            for (PromotionContentDto item : promotions) {
                if (item == null || item.getImgUrl() == null) {
                    continue;
                }
                Long seen = seenVersions == null ? null : seenVersions.get(Md5Util.md5(item.getImgUrl()));
                long version = item.getVersionTs() == null ? 0L : item.getVersionTs();
                if (seen == null || seen < version) {
                    unseen = true;
                    break;
                }
            }
        }
        getView().setLeftToggle(any);
        getView().setRightToggle(unseen);
    }

    /**
     * Preference key of the images seen in the mall, kept apart for new members.
     */
    static String seenImagesKey(boolean newMember) {
        return newMember ? "key_mall_seen_new_member" : "key_mall_seen";
    }

    /**
     * Reads "md5(url):version" pairs joined by commas, as MallActivity returns them; entries that
     * do not parse are skipped.
     */
    static Map<String, Long> parsePromotionAmounts(String pairs) {
        Map<String, Long> map = new HashMap<String, Long>();
        if (TextUtils.isEmpty(pairs)) {
            return map;
        }
        for (String pair : pairs.split(",")) {
            int colon = pair.lastIndexOf(':');
            if (colon <= 0) {
                continue;
            }
            try {
                map.put(pair.substring(0, colon), Long.parseLong(pair.substring(colon + 1)));
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return map;
    }

    /**
     * Keeps what the mall showed (its "compare_str") and redraws the gift door from it.
     */
    public final void setPromotionCode(String compareStr) {
        boolean newMember = promotion != null && promotion.getIsNewMember();
        Map<String, Long> seen = parsePromotionAmounts(PrefsUtils.getString(seenImagesKey(newMember), ""));
        seen.putAll(parsePromotionAmounts(compareStr));
        StringBuilder code = new StringBuilder();
        for (Map.Entry<String, Long> entry : seen.entrySet()) {
            if (code.length() > 0) {
                code.append(',');
            }
            code.append(entry.getKey()).append(':').append(entry.getValue());
        }
        PrefsUtils.putString(seenImagesKey(newMember), code.toString());
        if (promotion != null) {
            bindPromotions(promotion.getItemReList(), seen);
        }
    }

    static {
        ELibrary.getLibrary().i1("OTU2");
    }
}
