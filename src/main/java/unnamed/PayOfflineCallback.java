/*
 * Handles the reply to an offline payment check. False keeps the payment buttons and shows a
 * confirming message. True refreshes the view, hides the offline pay and recharge buttons and
 * cancels the countdown timer.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class PayOfflineCallback extends MapiCallback<HttpMapiResponse<Boolean>> {
    final DispatchCardPresenter presenter;
    final RollOrderView view;

    public PayOfflineCallback(DispatchCardPresenter presenter, RollOrderView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final boolean success(HttpMapiResponse<Boolean> response) {
        // A null response or body shows nothing and leaves the buttons as they are.
        if (response == null || response.getContent() == null) {
            return false;
        }
        // Unpaid: the billing side has not settled the off line payment yet; the buttons stay and
        // the rider is told.
        if (!response.getContent()) {
            view.showMessage(presenter.mContext.getString(R.string.pay_result_confirming), "确定");
            return false;
        }
        // The steps share one try block, so an exception in one step skips the rest; a failing
        // refresh, for example, leaves the buttons visible and the timer running.
        try {
            LogUtils.logInfo("onRoll viewModelPayOffline");
            view.refresh();
            // The buttons are reached through the presenter's view and are hidden only while it is
            // attached; refresh and the timer go through the passed view regardless.
            if (presenter.isViewAttached()) {
                ((DispatchCardView) presenter.getView()).getPayOfflineButton().setVisibility(View.GONE);
                ((DispatchCardView) presenter.getView()).getRechargeButton().setVisibility(View.GONE);
            }
            view.getCountdownTimer().cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean failure(boolean netError, Object obj) {
        return false;
    }
}
