/*
 * A dispatch state for a created order. onEnter logs CreateOrder_Success with the card's
 * countdown, then picks the waiting-driver or dispatch-failed view from the dispatch flag and
 * order type, then sets up the map, card and comment dialog. onRefresh redraws everything on each
 * order update. Both methods read the order from the RollOrderManager singleton, so it must hold
 * one before either runs.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.util.HashMap;
import java.util.Map;

public final class AllotSuccessHandler extends BaseDispatchState {

    /**
     * Set after updateDesc has been toasted, so later refreshes skip the toast.
     */
    private boolean offerShown = false;

    @Override
    public final void onEnter(DispatchContext context) {
        final DispatchFragement orderPage = context.getDispatchPresenter().dispatchFragment;
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        // Logging and the view choice share one try, so an exception in either is printed and the
        // setup below still runs.
        try {
            Map params = new HashMap<>();
            params.put("countDown", orderPage.cardFragment.getCountdown());
            ServiceLocator.getWalletService().trackEvent(PilotApp.getContext(), "CreateOrder_Success", params);
            // Flag 1 with type 13, 7 or 8 shows waiting-driver. Flag 2 with type 13, 12, 11, 7 or
            // 8 shows dispatch failed. Any other pair, such as flag 1 with type 12, shows neither.
            if (rollOrder.dispatchFlag == 1 && (rollOrder.orderType == 13 || rollOrder.orderType == 7 || rollOrder.orderType == 8)) {
                context.showWaitingDriver();
            } else if (rollOrder.dispatchFlag == 2 && rollOrder.orderType == 13) {
                context.showDispatchFailed();
            } else if (rollOrder.dispatchFlag == 2 && (rollOrder.orderType == 12 || rollOrder.orderType == 11)) {
                context.showDispatchFailed();
            } else if (rollOrder.dispatchFlag == 2 && (rollOrder.orderType == 7 || rollOrder.orderType == 8)) {
                context.showDispatchFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (context.getPositionSwitchPresenter().positionSwitchEnabled) {
            context.getPositionSwitchPresenter().enablePositionSwitch();
        }
        context.setRefreshEnabled(true);
        ViewUtils.setViewState(context.getDriverFragment(), 14);
        // The driver marker needs flag 1, a driver and both coordinates non-empty. A non-numeric
        // coordinate makes parseDouble throw, and nothing here catches it.
        if (rollOrder.dispatchFlag == 1 && rollOrder.driverInfo != null && !TextUtils.isEmpty(rollOrder.driverInfo.lat) && !TextUtils.isEmpty(rollOrder.driverInfo.lon)) {
            context.showDriverLocation(new CarInfo(Double.parseDouble(rollOrder.driverInfo.lat), Double.parseDouble(rollOrder.driverInfo.lon)));
        }
        if (rollOrder.isDisplayPayInfo) {
            context.getCardFragment().setCardData(false, false);
        } else {
            context.getCardFragment().setCardData(false, true);
        }
        if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
            context.getOrderTypeView().setText(rollOrder.orderTypeDesc);
        }
        context.getCardFragment().setTrafficVisible(true);
        context.updateOrderState();
        context.hideRollOrderPanel();
        // The comment dialog is skipped only for payMode 4 with isPayer true. payMode 4 with
        // isPayer false, or any other mode, still shows it.
        if (rollOrder.payMode != 4 || rollOrder.isPayer != true) {
            context.showCommentDialog();
        }
    }

    @Override
    public final void onRefresh(DispatchContext context) {
        // The timers are reset and isShowCar is recorded before the driver check, so they happen
        // even when the flow exits below.
        final DispatchFragement orderPage = context.getDispatchPresenter().dispatchFragment;
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        context.updateOrderState();
        context.getDispatchPresenter().cancelRemainTimer();
        context.getDispatchPresenter().startRollOrderCountdown();
        ServiceLocator.getWalletService().recordEvent(PilotApp.getContext(), "isShowCar");

        // Without a driver the page leaves the roll-order flow and skips the rest, so driverInfo
        // is non-null from here on.
        if (rollOrder.driverInfo == null) {
            context.exitRollOrder();
            return;
        }
        if (!offerShown && !TextUtils.isEmpty(rollOrder.updateDesc)) {
            offerShown = true;
            orderPage.showToast(rollOrder.updateDesc);
        }
        CarInfo carInfo = null;
        if (rollOrder.driverInfo != null) {
            // The car position is the driver's coordinates, else the start coordinates. With
            // neither, null goes to showEndMarker and moveCameraTo.
            if (!TextUtils.isEmpty(rollOrder.driverInfo.lat) && !TextUtils.isEmpty(rollOrder.driverInfo.lon)) {
                carInfo = new CarInfo(Double.parseDouble(rollOrder.driverInfo.lat), Double.parseDouble(rollOrder.driverInfo.lon));
            } else if (!TextUtils.isEmpty(rollOrder.startLat) && !TextUtils.isEmpty(rollOrder.startLon)) {
                carInfo = new CarInfo(Double.parseDouble(rollOrder.startLat), Double.parseDouble(rollOrder.startLon));
            }
            context.showEndMarker(carInfo);
            context.moveCameraTo(carInfo);
        }
        // With pay info on, the order timer runs, recharge shows and offline pay follows
        // isShowOffPayButton. With it off, the timer is cancelled and both buttons are hidden.
        if (rollOrder.isDisplayPayInfo) {
            context.getDispatchPresenter().startRollOrderTimer();
            if (rollOrder.isShowOffPayButton) {
                context.getCardFragment().setPayOfflineVisible(true);
            } else {
                context.getCardFragment().setPayOfflineVisible(false);
            }
            context.getCardFragment().setCardData(false, false);
            context.getCardFragment().setRechargeVisible(true);
        } else {
            context.getDispatchPresenter().cancelRollOrderTimer();
            context.getCardFragment().setRechargeVisible(false);
            context.getCardFragment().setPayOfflineVisible(false);
            context.getCardFragment().setCardData(false, true);
        }
        if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
            context.getOrderTypeView().setText(rollOrder.orderTypeDesc);
        }
        context.getCardFragment().refreshMessageIcon();
        context.getCardFragment().refreshUpLocationState();
        context.setBottomPanelVisible(false);
        context.getCardFragment().setRecommitVisible(false);
        context.getDriverFragment().refresh();
        context.getCardFragment().getDispatchController().computeDistance();
        // A zero delay still queues message 0 on the card's handler, so its work runs after this
        // call rather than inside it.
        context.getCardFragment().refreshHandler.sendEmptyMessageDelayed(0, 0);
        context.refreshRollOrder();
    }

    @Override
    public final void reset() {
        // The base reset runs first, then offerShown is cleared so the next entry can toast again.
        super.reset();
        offerShown = false;
    }
}
