package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.CreditcardPopActivity;
import com.lorvalix.homepage.mapi.creditcardpushstatus.CreditcardPushStatusResponse;

/**
 * Response callback for the credit-card push status request made by CreditcardPopActivity.
 */
public final class CreditcardPopCallback extends MapiCallback<HttpMapiResponse<CreditcardPushStatusResponse>> {
    final CreditcardPopActivity activity;

    public CreditcardPopCallback(CreditcardPopActivity paramCreditcardPopActivity) {
        this.activity = paramCreditcardPopActivity;
    }

    @Override
    public final boolean success(HttpMapiResponse<CreditcardPushStatusResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
