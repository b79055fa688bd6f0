/*
 * Receives the discount plan response for a top-up layout. When the response has content, it
 * stores the plan list and rounding method on the layout and refreshes the layout's buttons. A
 * failure changes nothing on the layout.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.discountplan.DiscountPlanResponse;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

public final class DiscountPlanCallback extends MapiCallback<HttpMapiResponse<DiscountPlanResponse>> {
    final RechargeCommonLayout layout;

    static {
        ELibrary.getLibrary().i1("ODM2");
    }

    public DiscountPlanCallback(RechargeCommonLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean success(HttpMapiResponse<DiscountPlanResponse> response) {
        // The plans decide the gift shown with the amount; the total is shown again with them.
        DiscountPlanResponse plans = response.getContent();
        // A response with no content leaves the plan list and rounding method from any earlier
        // call in place, and the buttons are not refreshed.
        if (plans != null) {
            layout.discountPlanList = plans.getDiscountPlanList();
            layout.roundMethod = plans.getRoundMethod();
            RechargeCommonLayout.refreshButtonsOf(layout);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object mapiResponse) {
        return false;
    }
}
