/*
 * A dispatch state whose entry only hides the card's traffic view. Each refresh leaves the flow
 * for a party order with partyPayType 2 when isPassenger is false. Otherwise it recentres once on
 * a pending request, sets the card's buttons, may open the pay dialog, and stops the countdown and
 * remain timers.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.model.RollOrderModel;

public final class PartyAllotHandler extends BaseDispatchState {

    @Override
    public final void onEnter(DispatchContext context) {
        context.getCardFragment().setTrafficVisible(false);
    }

    @Override
    public final void onRefresh(DispatchContext context) {
        context.getDispatchPresenter();
        final RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        if (rollOrder.isParty && rollOrder.partyPayType == 2 && !rollOrder.isPassenger) {
            context.exitRollOrder();
            return;
        }
        if (context.getDispatchPresenter().isRequesting) {
            context.moveCameraTo(new CarInfo(Double.parseDouble(rollOrder.startLat), Double.parseDouble(rollOrder.startLon)));
            context.getDispatchPresenter().isRequesting = false;
        }
        // Unlike the other shown handlers, this one turns refresh off.
        context.setRefreshEnabled(false);
        if (TextUtils.isEmpty(OrderSession.orderId)) {
            context.getCardFragment().setRecommitVisible(false);
        }
        // Recommit shows only with canBeReOrder and a non-empty orderId; for example, canBeReOrder
        // true with an empty id hides it.
        if (rollOrder.canBeReOrder && !TextUtils.isEmpty(OrderSession.orderId)) {
            context.getCardFragment().setRecommitVisible(true);
        } else {
            context.getCardFragment().setRecommitVisible(false);
        }
        context.getCardFragment().setRechargeVisible(false);
        context.getCardFragment().setPayOfflineVisible(false);
        context.setBottomPanelVisible(false);
        context.updateOrderState();
        context.getCardFragment().setCardData(false, false);
        // The pay dialog opens on every refresh for payMode 4 with isPayer true, the same pair for
        // which AllotSuccessHandler skips its comment dialog.
        if (rollOrder.payMode == 4 && rollOrder.isPayer) {
            context.showPayDialog();
        }
        context.getCardFragment().refreshHandler.sendEmptyMessage(0);
        context.getDriverFragment().refresh();
        if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
            context.getOrderTypeView().setText(rollOrder.orderTypeDesc);
        }
        context.setInfoPanelVisible(true);
        context.getDispatchPresenter().cancelRemainTimer();
        context.getDispatchPresenter().cancelRollOrderCountdown();
        context.hideRollOrderPanel();
    }
}
