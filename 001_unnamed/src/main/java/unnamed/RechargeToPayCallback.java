package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;

/**
 * Response callback for the to-pay request. It holds the RechargeHandler given at construction and
 * returns booleans to MapiCallback from both handlers.
 */
final class RechargeToPayCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {
    final RechargeHandler owner;

    RechargeToPayCallback(RechargeHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean success(HttpMapiResponse<ToPayResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean retriable, Object exception) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjM3");
    }

}
