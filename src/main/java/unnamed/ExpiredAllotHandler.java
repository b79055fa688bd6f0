/*
 * A dispatch state whose entry turns refresh on and recentres once on the start point if a request
 * was pending. It then hides the card's recommit, recharge and offline-pay buttons and shows
 * traffic. Each refresh stops the countdown and remain timers, turns position switching off if it
 * is on, and refreshes the card, driver view and order.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.model.RollOrderModel;

public final class ExpiredAllotHandler extends BaseDispatchState {

    @Override
    public final void onEnter(DispatchContext context) {
        context.getDispatchPresenter();
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        context.setRefreshEnabled(true);
        // Clearing isRequesting after the move makes the recentre happen once per pending request.
        // startLat and startLon must parse as doubles.
        if (context.getDispatchPresenter().isRequesting) {
            context.moveCameraTo(new CarInfo(Double.parseDouble(rollOrder.startLat), Double.parseDouble(rollOrder.startLon)));
            context.getDispatchPresenter().isRequesting = false;
        }
        if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
            context.getOrderTypeView().setText(rollOrder.orderTypeDesc);
        }
        context.updateOrderState();
        context.hideRollOrderPanel();
        context.setInfoPanelVisible(true);
        context.setBottomPanelVisible(false);
        context.getCardFragment().setRecommitVisible(false);
        context.getCardFragment().setRechargeVisible(false);
        context.getCardFragment().setPayOfflineVisible(false);
        context.getCardFragment().setCardData(false, false);
        context.getCardFragment().setTrafficVisible(true);
        context.updateOrderState();
        context.hideRollOrderPanel();
    }

    @Override
    public final void onRefresh(DispatchContext context) {
        context.getDispatchPresenter();
        context.getDispatchPresenter().cancelRollOrderCountdown();
        context.getDispatchPresenter().cancelRemainTimer();
        if (context.getPositionSwitchPresenter().positionSwitchEnabled) {
            context.getPositionSwitchPresenter().disablePositionSwitch();
        }
        // Message 0 is queued on the card's handler, so its refresh runs after this call.
        context.getCardFragment().refreshHandler.sendEmptyMessage(0);
        context.getDriverFragment().refresh();
        context.refreshRollOrder();
    }
}
