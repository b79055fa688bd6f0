/*
 * Handles the server's answer on whether a phone number may be topped up. The answer is stored on
 * the layout. Then the server message is shown as a toast when the number is unsupported.
 * Otherwise the value card payment is started (enabled true) or the payment method selector opens.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.payphonecheck.PayPhonenumCheckResponse;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

public final class PhonenumCheckCallback extends MapiCallback<HttpMapiResponse<PayPhonenumCheckResponse>> {
    final RechargeCommonLayout layout;
    final boolean enabled;

    static {
        ELibrary.getLibrary().i1("ODM0");
    }

    public PhonenumCheckCallback(RechargeCommonLayout layout, boolean enabled) {
        this.layout = layout;
        this.enabled = enabled;
    }

    @Override
    public final boolean success(HttpMapiResponse<PayPhonenumCheckResponse> response) {
        // A number that may be topped up goes on to pay (value card, or the channel picker);
        // otherwise the server's reason is shown.
        PayPhonenumCheckResponse check = response.getContent();
        // A response with no content leaves any earlier stored check result in place and does
        // nothing else.
        if (check == null) {
            return false;
        }
        // The result is stored even when the number is not supported.
        layout.phoneCheckResponse = check;
        // The cast needs the layout's context to be a BaseActivity; any other context throws
        // ClassCastException.
        if (!check.getIsSupport()) {
            ((BaseActivity) RechargeCommonLayout.getContextOf(layout)).showToast(check.getMsg());
        } else if (enabled) {
            RechargeCommonLayout.payValueCardOf(layout);
        } else {
            layout.showMethodSelector();
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object mapiResponse) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
