/*
 * To-pay callback for a RechargeHandler whose success and failure both return false without
 * touching the handler, so neither its paying flag nor any page changes.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;

final class RechargeToPayRetryCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {
    final RechargeHandler owner;

    RechargeToPayRetryCallback(RechargeHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean success(HttpMapiResponse<ToPayResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object exception) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjM4");
    }

}
