package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class DispatchState extends DispatchState2 {

	@Override
	public final void onRefresh(DispatchContext dispatchContext) {
		dispatchContext.getPresenter().beginRefresh();
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		DispatchFragement dispatchFragement = dispatchContext.getPresenter().dispatchFragment;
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

		if (!rollOrder.isDisplayPayInfo) {
			dispatchContext.getPresenter().hidePayInfo();
		}

		dispatchContext.stopPolling();
		dispatchContext.getOrderPanel().hideWaitTips();
		dispatchContext.getOrderPanel().showDriverInfo();
		dispatchContext.getOrderPanel().setCallVisible(false);
		dispatchContext.getOrderPanel().setMessageVisible(false);
		dispatchContext.getOrderPanel().setShareVisible(false);
		dispatchContext.setLoading(false);
		dispatchContext.getStatusView().refresh();
		dispatchContext.moveCameraTo(driverInfo);
		dispatchContext.showDriverMarker(driverInfo);
		dispatchContext.getOrderPanel().refreshHandler.sendEmptyMessageDelayed(
				0, 0L);
		dispatchContext.getOrderPanel().getCountdown().stop();
		dispatchContext.showDriverRoute();
	}

	@Override
	public final void reset() {
		super.reset();
	}

	@Override
	public final void onEnter(DispatchContext dispatchContext) {
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
		DispatchFragement dispatchFragement = dispatchContext.getPresenter().dispatchFragment;
		if (dispatchContext.getPositionSwitch().positionSwitchEnabled) {
			dispatchContext.getPositionSwitch().enablePositionSwitch();
		}

		if (rollOrder.dispatchFlag == 2
				&& (rollOrder.orderType == 13 || rollOrder.orderType == 7 || rollOrder.orderType == 8)) {
			dispatchContext.showDispatchedOrder();
		}

		dispatchContext.setOrderTypeVisible(true);
		if (!TextUtils.isEmpty(rollOrder.orderTypeDesc)) {
			dispatchFragement.getOrderTypeView().setText(rollOrder.orderTypeDesc);
		}

		if (rollOrder.payMode != 4 || !rollOrder.isPayer) {
			dispatchContext.setPayVisible(false);
		}

		ViewUtils.applyState(dispatchContext.getStatusView(), 14);
		dispatchContext.getOrderPanel().setButtonsVisible(false, true);
		dispatchContext.getOrderPanel().setCancelable(true);
		dispatchContext.showOrderInfo();
		dispatchContext.startPolling();
	}
}
