/*
 * Sets up and refreshes the dispatch screen through the DispatchContext passed in. onEnter
 * prepares the order type label, pay view, driver and card panels, then starts the roll order
 * countdown that onRefresh cancels again. Both methods read the same RollOrderModel from the
 * RollOrderManager singleton, so they show what that shared model holds at call time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class DispatchState extends BaseDispatchState {

	@Override
	public final void onRefresh(DispatchContext dispatchContext) {
		dispatchContext.getDispatchPresenter().refreshOrder();
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		DispatchFragement dispatchFragement = dispatchContext.getDispatchPresenter().dispatchFragment;
		// driverInfo stays null unless both coordinates are non-empty, and that null is what
		// moveCameraTo and showDriverLocation receive.
		CarInfo driverInfo = null;
		if (!TextUtils.isEmpty(rollOrder.driverInfo.lat)
				&& !TextUtils.isEmpty(rollOrder.driverInfo.lon)) {
			driverInfo = new CarInfo(Double.parseDouble(rollOrder.driverInfo.lat), Double.parseDouble(rollOrder.driverInfo.lon));
		}

		// the update description is shown only once per session
		if (!OrderSession.getInstance().updateDescShown && !TextUtils.isEmpty(rollOrder.updateDesc)) {
			OrderSession.getInstance().updateDescShown = true;
			dispatchFragement.showToast(rollOrder.updateDesc);
		}

		// The roll order timer is stopped only when the order hides its pay info; otherwise it
		// keeps running.
		if (!rollOrder.isDisplayPayInfo) {
			dispatchContext.getDispatchPresenter().cancelRollOrderTimer();
		}

		dispatchContext.getDispatchPresenter().cancelRollOrderCountdown();
		dispatchContext.getDriverFragment().hideWaitTips();
		dispatchContext.getDriverFragment().refresh();
		dispatchContext.getDriverFragment().setCallVisible(false);
		dispatchContext.getCardFragment().setMessageVisible(false);
		dispatchContext.getCardFragment().setShareVisible(false);
		dispatchContext.showLoading(false);
		dispatchContext.getDriverFragment().refresh();
		dispatchContext.moveCameraTo(driverInfo);
		dispatchContext.showDriverLocation(driverInfo);
		// Message 0 with zero delay is queued on the card's handler, so the card refresh runs
		// after this method returns instead of inside it.
		dispatchContext.getCardFragment().refreshHandler.sendEmptyMessageDelayed(
				0, 0L);
		dispatchContext.getDispatchPresenter().cancelRemainTimer();
		dispatchContext.fitCarMarkers();
	}

	@Override
	public final void reset() {
		super.reset();
	}

	@Override
	public final void onEnter(DispatchContext dispatchContext) {
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		DispatchFragement dispatchFragement = dispatchContext.getDispatchPresenter().dispatchFragment;
		if (dispatchContext.getPositionSwitchPresenter().positionSwitchEnabled) {
			dispatchContext.getPositionSwitchPresenter().enablePositionSwitch();
		}

		// The failure view needs dispatchFlag 2 together with one of the three listed order types.
		if (rollOrder.dispatchFlag == 2
				&& (rollOrder.orderType == 13 || rollOrder.orderType == 7 || rollOrder.orderType == 8)) {
			dispatchContext.showDispatchFailed();
		}

		dispatchContext.getOrderTypeView().setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
			dispatchFragement.getOrderTypeView().setText(rollOrder.orderTypeDesc);
		}

		// The pay view is hidden unless payMode is 4 and the user is the payer; when both hold, it
		// is left as it was.
		if (rollOrder.payMode != 4 || !rollOrder.isPayer) {
			dispatchContext.setPayVisible(false);
		}

		ViewUtils.applyState(dispatchContext.getDriverFragment(), 14);
		dispatchContext.getCardFragment().setCardData(false, true);
		dispatchContext.getCardFragment().setRecommitEnabled(true);
		dispatchContext.updateOrderState();
		dispatchContext.getDispatchPresenter().startRollOrderCountdown();
	}
}
