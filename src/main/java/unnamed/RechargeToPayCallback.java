package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;

/**
 * Response callback for the to-pay request: the answer goes on to the pay channel through the
 * RechargeHandler given at construction.
 */
final class RechargeToPayCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {
    final RechargeHandler owner;

    RechargeToPayCallback(RechargeHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean success(HttpMapiResponse<ToPayResponse> response) {
        owner.pay(response.getContent());
        return true;
    }

    /** The payment is over; the server's message is shown. */
    @Override
    public final boolean failure(boolean networkError, Object exception) {
        owner.paying = false;
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjM3");
    }

}
