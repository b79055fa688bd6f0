/*
 * Drives the screen while the driver is on the way. The first enter stops the dispatch timer,
 * shows the order's update message once, shows the info panel and card pager, and hides the
 * panels. Each refresh reloads the order, places the driver on the map and moves the camera to
 * them.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class DriverOnWayState extends BaseDispatchState {

	/**
	 * Limits the update toast to one showing until reset.
	 */
	private boolean updateToastShown = false;

	@Override
	public final void onEnter(DispatchContext context) {

		CarDispatchPresenter presenter = context.getDispatchPresenter();
		DispatchFragement dispatchFragment = presenter.dispatchFragment;
		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;
		// 隐藏计时器
		if (context.getDispatchPresenter().remainTimer != null) {
			context.getDispatchPresenter().cancelRemainTimer();
		}
		// The flag is set before the toast, so a second enter cannot show it again even if
		// showToast throws.
		if (!updateToastShown && !TextUtils.isEmpty(orderModel.updateDesc)) {
			updateToastShown = true;
			dispatchFragment.showToast(orderModel.updateDesc);
		}
		// 显示服务类型
		if (!TextUtils.isEmpty(orderModel.orderTypeDesc)) {
			context.getOrderTypeView().setText(orderModel.orderTypeDesc);
		}
		context.resetPriceView();
		context.setInfoPanelVisible(true);
		context.getCardFragment().setCardData(false, true);
		context.getCardFragment().setCardPagerVisible(true);

		context.hideRollOrderPanel();
		context.hideTopBar();
		ViewUtils.fade(context.getDriverFragment(), 15);

		// With payMode 4 and isPayer, pay visibility is left unchanged.
		if (!(orderModel.payMode == 4 && orderModel.isPayer)) {
			context.setPayVisible(false);
		}
	}

	@Override
	public final void onRefresh(DispatchContext context) {

		context.getDispatchPresenter().refreshOrder();

		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;

		CarInfo driverLatLng = null;
		// driverLatLng stays null when either coordinate is empty, and null is then passed to
		// showDriverLocation and moveCameraTo.
		if (!TextUtils.isEmpty(orderModel.driverInfo.lat) && !TextUtils.isEmpty(orderModel.driverInfo.lon)) {
			// The parse is unguarded, so non-numeric driver coordinates throw out of onRefresh.
			// Example: "31.2" and "121.5" give (31.2, 121.5).
			driverLatLng = new CarInfo(Double.parseDouble(orderModel.driverInfo.lat), Double.parseDouble(orderModel.driverInfo.lon));
		}

		if (!orderModel.isDisplayPayInfo) {
			// The roll-order timer is only cancelled here; this state never starts it.
			context.getDispatchPresenter().cancelRollOrderTimer();
		}

		context.getCardFragment().refreshUpLocationState();
		context.getCardFragment().setCardPagerVisible(true);
		context.getCardFragment().setRecommitEnabled(false);
		context.getCardFragment().setRecommitVisible(false);
		context.getCardFragment().setPayOfflineVisible(false);

		context.setHeaderVisible(false);
		context.getDriverFragment().refresh();
		// Runs on every refresh, so the marker and the camera follow the driver's latest position.
		context.showDriverLocation(driverLatLng);
		context.moveCameraTo(driverLatLng);

		context.getCardFragment().refreshHandler.sendEmptyMessage(0);

		context.showRefreshTip();
	}

	@Override
	public final void reset() {

		super.reset();
		updateToastShown = false;
	}

}
