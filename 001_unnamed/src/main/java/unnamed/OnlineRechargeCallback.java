package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;
import com.lorvalix.biz.mine.trip.mapi.onlinerecharge.OnlineRechargeResponse;

/**
 * Callback for the online recharge request from CheckoutActivity.
 */
public final class OnlineRechargeCallback extends MapiCallback<HttpMapiResponse<OnlineRechargeResponse>> {

    final CheckoutActivity activity;

    public OnlineRechargeCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Both success and failure return false for every input.
     */
    @Override
    public final boolean success(HttpMapiResponse<OnlineRechargeResponse> mapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean dataException, Object errorEntry) {
        return false;
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjY4");
    }

}
