/*
 * Receives the answer to PromotionManager's list request. A successful response's content goes to
 * manager.onLoaded, which indexes it by slot and answers every waiting consumer.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.mapi.HttpMapiResponse;

import java.util.ArrayList;

final class PromotionRequestCallback extends MapiCallback<HttpMapiResponse<ArrayList<PromotionDto>>> {

    final PromotionManager manager;

    static {
        ELibrary.getLibrary().i1("MTEw");
    }

    PromotionRequestCallback(PromotionManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean success(HttpMapiResponse<ArrayList<PromotionDto>> response) {
        // getContent may be null; onLoaded then clears the data and answers each waiting consumer
        // with null.
        manager.onLoaded(response.getContent());
        return true;
    }

    @Override
    public boolean failure(boolean networkError, Object error) {
        // Nothing is shown: the slots stay empty until the next load.
        return true;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }
}
