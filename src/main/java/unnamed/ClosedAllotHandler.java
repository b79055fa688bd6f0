/*
 * A dispatch state that winds the roll-order page down. onEnter centres the camera and end marker
 * on the driver, or on the trip end when the driver has no position. onRefresh hides the card's
 * buttons, leaves the roll-order flow, stops its timers and turns position switching off.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.model.RollOrderModel;

public final class ClosedAllotHandler extends BaseDispatchState {

    @Override
    public final void onEnter(DispatchContext context) {
        context.getDispatchPresenter();
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        CarInfo destLocation;
        // driverInfo is read without a null check, so this state needs a driver. An empty lat or
        // lon falls back to endLat/endLon, which must parse as doubles.
        if (!TextUtils.isEmpty(rollOrder.driverInfo.lat) && !TextUtils.isEmpty(rollOrder.driverInfo.lon)) {
            destLocation = new CarInfo(Double.parseDouble(rollOrder.driverInfo.lat), Double.parseDouble(rollOrder.driverInfo.lon));
        } else {
            destLocation = new CarInfo(Double.parseDouble(rollOrder.endLat), Double.parseDouble(rollOrder.endLon));
        }
        context.moveCameraTo(destLocation);
        context.showEndMarker(destLocation);
        if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
            context.getOrderTypeView().setText(rollOrder.orderTypeDesc);
        }
        context.updateOrderState();
        context.hideRollOrderPanel();
    }

    @Override
    public final void onRefresh(DispatchContext context) {
        context.getDispatchPresenter();
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        // When pay info is shown, the order timer is left running.
        if (!rollOrder.isDisplayPayInfo) {
            context.getDispatchPresenter().cancelRollOrderTimer();
        }
        context.setRefreshEnabled(true);
        context.setInfoPanelVisible(true);
        context.setBottomPanelVisible(false);
        context.getCardFragment().setRecommitVisible(false);
        context.getCardFragment().setRechargeVisible(false);
        context.getCardFragment().setPayOfflineVisible(false);
        context.getCardFragment().refreshHandler.sendEmptyMessage(0);
        context.getDriverFragment().refresh();
        // The flow is exited before the order refresh, and before the countdown and remain timers
        // are cancelled.
        context.exitRollOrder();
        context.refreshRollOrder();
        context.getDispatchPresenter().cancelRollOrderCountdown();
        context.getDispatchPresenter().cancelRemainTimer();
        if (context.getPositionSwitchPresenter().positionSwitchEnabled) {
            context.getPositionSwitchPresenter().disablePositionSwitch();
        }
    }
}
