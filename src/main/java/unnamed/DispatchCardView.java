package unnamed;

import android.widget.Button;

/**
 * The dispatch card as seen by DispatchCardPresenter: its pay-offline and recharge buttons.
 */
public interface DispatchCardView<P extends Object> extends MvpView<P> {
    Button getPayOfflineButton();

    Button getRechargeButton();
}
