/*
 * A dispatch state whose entry turns position switching on if enabled, sets the driver view to
 * state 16, shows the countdown and fills the card. Each refresh restarts the countdown, hides the
 * card buttons and recomputes the distance. It also opens the trip detail once, guarded by
 * OrderSession's shared finishHandled flag.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.model.RollOrderModel;

public final class FinishedAllotHandler extends BaseDispatchState {

    @Override
    public final void onEnter(DispatchContext context) {
        RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        if (context.getPositionSwitchPresenter().positionSwitchEnabled) {
            context.getPositionSwitchPresenter().enablePositionSwitch();
        }
        context.setRefreshEnabled(true);
        ViewUtils.setViewState(context.getDriverFragment(), 16);
        context.showCountdown();
        if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
            context.getOrderTypeView().setText(rollOrder.orderTypeDesc);
        }
        context.setInfoPanelVisible(true);
        context.getCardFragment().setCardData(false, false);
        context.getCardFragment().setTrafficVisible(true);
        context.updateOrderState();
        context.hideRollOrderPanel();
    }

    @Override
    public final void onRefresh(DispatchContext context) {
        context.getDispatchPresenter().startRollOrderCountdown();
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;

        // driverInfo must be non-null. If either coordinate is empty, both markers and the camera
        // go to endLat/endLon; with both present, nothing here moves.
        if (TextUtils.isEmpty(rollOrder.driverInfo.lat) || TextUtils.isEmpty(rollOrder.driverInfo.lon)) {
            CarInfo carInfo = new CarInfo(Double.parseDouble(rollOrder.endLat), Double.parseDouble(rollOrder.endLon));
            context.showStartMarker(carInfo);
            context.showEndMarker(carInfo);
            context.moveCameraTo(carInfo);
        }
        context.getCardFragment().setRecommitVisible(false);
        context.getCardFragment().setRechargeVisible(false);
        context.getCardFragment().setPayOfflineVisible(false);
        context.getDriverFragment().refresh();
        context.setBottomPanelVisible(false);
        context.refreshRollOrder();
        context.getCardFragment().getDispatchController().computeDistance();
        // The trip is over and its card pays nothing: its detail page, where what is left is
        // paid, opens once in place of this page.
        if (!OrderSession.getInstance().finishHandled) {
            // The flag lives on the OrderSession singleton, so it holds across handler instances.
            // It is set before openTripDetail, so any refresh during that call already sees it.
            OrderSession.getInstance().finishHandled = true;
            context.openTripDetail();
        }
    }
}
