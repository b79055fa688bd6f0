/*
 * Takes the checkout's payment details from the server. On success the CheckoutActivity stores the
 * content's success data as its pay info, then redraws the pay channel list and the credit card
 * entry.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;
import com.lorvalix.biz.mine.trip.mapi.onlinerecharge.OnlineRechargeResponse;

public final class OnlineRechargeCallback extends MapiCallback<HttpMapiResponse<OnlineRechargeResponse>> {

    final CheckoutActivity activity;

    public OnlineRechargeCallback(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<OnlineRechargeResponse> mapiResponse) {
        // What the order owes, the channels to pay it with, and the credit card offer.
        if (mapiResponse.getContent() == null) {
            return false;
        }
        // This is the value that the checkout click listeners later read back through getPayInfo.
        CheckoutActivity.setPayInfo(activity, mapiResponse.getContent().getSuccessData());
        CheckoutActivity.refreshPayMethods(activity);
        CheckoutActivity.refreshCreditCard(activity);
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object errorEntry) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("NjY4");
    }

}
