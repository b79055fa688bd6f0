package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * State shown while the driver is on the way.
 */
public final class DriverOnWayState extends DispatchState2 {

	/**
	 * Keeps the update toast to once per entry. reset clears it.
	 */
	private boolean updateToastShown = false;

	@Override
	public final void onEnter(DispatchContext context) {

		DispatchPresenter2 presenter = context.getPresenter();
		DispatchFragement dispatchFragment = presenter.dispatchFragment;
		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;
		// 隐藏计时器
		if (context.getTimerView().timerShowing) {
			context.getTimerView().hideTimer();
		}
		if (!updateToastShown && !TextUtils.isEmpty(orderModel.updateDesc)) {
			updateToastShown = true;
			dispatchFragment.showToast(orderModel.updateDesc);
		}
		// 显示服务类型
		if (!TextUtils.isEmpty(orderModel.orderTypeDesc)) {
			context.getOrderTypeView().setText(orderModel.orderTypeDesc);
		}
		context.resetPriceView();
		context.setInfoVisible(true);
		context.getBottomBar().setButtonsState(false, true);
		context.getBottomBar().setCardVisible(true);

		context.hideOrderInfo();
		context.hideTopBar();
		ViewUtils.fade(context.getListView(), 15);

		if (!(orderModel.payMode == 4 && orderModel.isPayer)) {
			context.setPayVisible(false);
		}
	}

	@Override
	public final void onRefresh(DispatchContext context) {

		context.getPresenter().refreshOrder();

		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;

		CarInfo driverLatLng = null;
		// driverLatLng stays null when either coordinate is empty, and null is then passed to
		// setDriverMarker and moveCar.
		if (!TextUtils.isEmpty(orderModel.driverInfo.lat) && !TextUtils.isEmpty(orderModel.driverInfo.lon)) {
			driverLatLng = new CarInfo(Double.parseDouble(orderModel.driverInfo.lat), Double.parseDouble(orderModel.driverInfo.lon));
		}

		// The roll-order timer is cancelled on every refresh while pay info is hidden.
		if (!orderModel.isDisplayPayInfo) {
			context.getPresenter().cancelRollOrderTimer();
		}

		// The bar is reset before its buttons are set, so the settings below are the ones that
		// remain.
		context.getBottomBar().resetBottomBar();
		context.getBottomBar().showBottomBar();
		context.getBottomBar().setCancelEnabled(false);
		context.getBottomBar().setRebookVisible(false);
		context.getBottomBar().setOffPayVisible(false);

		context.setHeaderVisible(false);
		context.getListView().refresh();
		context.setDriverMarker(driverLatLng);
		context.moveCar(driverLatLng);

		context.getBottomBar().handler.sendEmptyMessage(0);

		context.showRefreshTip();
	}

	@Override
	public final void reset() {

		super.reset();
		updateToastShown = false;
	}

}
