package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;

/**
 * Public, unlike the other to-pay callbacks, so code outside this package can construct it with a
 * RechargeHandler.
 */
public final class RechargeToPayPublicCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {
    final RechargeHandler owner;

    public RechargeToPayPublicCallback(RechargeHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean success(HttpMapiResponse<ToPayResponse> response) {
        MessageHelper.showMessage(owner.context, owner.rechargeType, 6, "", false);
        return true;
    }

    @Override
    public final boolean failure(boolean retriable, Object exception) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjQw");
    }

}
