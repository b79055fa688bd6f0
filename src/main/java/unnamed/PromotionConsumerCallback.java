/*
 * A MapiCallback for a promotion list response, tied to the manager, one consumer and a slot key.
 * failure returns false, so MapiCallback still shows the server's msg for a failing code and the
 * network error message for a network error. MapiCallback does not read the return value of
 * success.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.mapi.HttpMapiResponse;

import java.util.ArrayList;

final class PromotionConsumerCallback extends MapiCallback<HttpMapiResponse<ArrayList<PromotionDto>>> {

    final PromotionManager manager;
    final PromotionConsumer consumer;
    final int key;

    static {
        ELibrary.getLibrary().i1("MTEx");
    }

    PromotionConsumerCallback(PromotionManager manager, PromotionConsumer consumer, int key) {
        this.manager = manager;
        this.consumer = consumer;
        this.key = key;
    }

    @Override
    public boolean success(HttpMapiResponse<ArrayList<PromotionDto>> response) {
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object error) {
        return false;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }
}
