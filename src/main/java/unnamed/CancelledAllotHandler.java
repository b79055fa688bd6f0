/*
 * Sets up and redraws the order screen for one roll order state. onEnter builds the panels,
 * drop-off editing and countdown once, and onRefresh redraws the markers and card buttons each
 * time. Both methods read the same singleton order from RollOrderManager. onRefresh also reads and
 * clears the presenter's isRequesting flag, so the pickup point and the extra camera move happen
 * only on the first refresh after a request.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class CancelledAllotHandler extends BaseDispatchState {

    @Override
    public final void onEnter(DispatchContext context) {
        final DispatchFragement orderPage = context.getDispatchPresenter().dispatchFragment;
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        // enablePositionSwitch runs only when the presenter already reports switching as enabled.
        if (context.getPositionSwitchPresenter().positionSwitchEnabled) {
            context.getPositionSwitchPresenter().enablePositionSwitch();
        }
        context.setRefreshEnabled(true);
        // Drop-off editing is on only when the end point is both modifiable and shown.
        if (rollOrder.canModifyEndPoint && rollOrder.isShowEndPoint) {
            orderPage.cardFragment.setDownLocationEnabled(true);
        } else {
            orderPage.cardFragment.setDownLocationEnabled(false);
        }

        context.showCountdown();
        if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
            context.getOrderTypeView().setText(rollOrder.orderTypeDesc);
        }
        // Passes view state 16, the same value the finished handler uses, where the success
        // handler passes 14.
        ViewUtils.setViewState(orderPage.driverFragment, 16);
        context.setInfoPanelVisible(true);
        context.setBottomPanelVisible(false);
        context.getCardFragment().setTrafficVisible(true);
        context.updateOrderState();
        context.hideRollOrderPanel();
    }

    @Override
    public final void onRefresh(DispatchContext context) {
        // The countdown restarts on every refresh, before the order is read.
        context.getDispatchPresenter().startRollOrderCountdown();
        final DispatchFragement orderPage = context.getDispatchPresenter().dispatchFragment;
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        CarInfo carInfo = null;
        // carInfo stays null unless both coordinates are non-empty, and Double.parseDouble throws
        // NumberFormatException out of onRefresh on non-numeric text.
        if (!TextUtils.isEmpty(rollOrder.driverInfo.lat) && !TextUtils.isEmpty(rollOrder.driverInfo.lon)) {
            carInfo = new CarInfo(Double.parseDouble(rollOrder.driverInfo.lat), Double.parseDouble(rollOrder.driverInfo.lon));
        }
        // As in the closed state, the roll order timer survives only while pay info is displayed.
        if (!rollOrder.isDisplayPayInfo) {
            context.getDispatchPresenter().cancelRollOrderTimer();
        }
        // One-shot: the camera moves only on the first refresh after a request, and the flag is
        // then cleared.
        if (context.getDispatchPresenter().isRequesting) {
            // pickupLatLng comes from the order start point, so startLat and startLon must parse
            // here.
            context.getDispatchPresenter().pickupLatLng = new CarInfo(Double.parseDouble(rollOrder.startLat), Double.parseDouble(rollOrder.startLon));
            if (carInfo != null) {
                // When carInfo is set, the camera moves here and again below, to the same point
                // both times.
                context.moveCameraTo(carInfo);
            }
            context.getDispatchPresenter().isRequesting = false;
        }
        // The start marker, end marker and camera all need both driver coordinates.
        if (carInfo != null) {
            context.showStartMarker(carInfo);
            context.showEndMarker(carInfo);
            context.moveCameraTo(carInfo);
        }
        // This state passes true as the first setCardData argument, where the other handlers pass
        // false.
        context.getCardFragment().setCardData(true, false);
        context.getCardFragment().setShareVisible(true);
        orderPage.cardFragment.setRecommitVisible(false);
        orderPage.cardFragment.setRechargeVisible(false);
        orderPage.cardFragment.setPayOfflineVisible(false);
        context.setBottomPanelVisible(false);
        context.getCardFragment().getDispatchController().computeDistance();
        context.getDriverFragment().refresh();
        context.refreshRollOrder();
    }

    /**
     * Adds nothing beyond the base reset.
     */
    @Override
    public final void reset() {
        super.reset();
    }
}
