/*
 * Drives the screen while the order is in service. The first enter hides the info panel, pay, card
 * pager, header, panels and top bar, and stops the dispatch timer. Each refresh reloads the order,
 * recentres on the pickup once if the presenter asks, and switches card controls and the
 * roll-order timer on isDisplayPayInfo.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.model.RollOrderModel;

public final class InServiceState extends BaseDispatchState {

	@Override
	public final void onEnter(DispatchContext context) {

		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;
		context.setInfoPanelVisible(false);

		// 设置底部栏样式
		if (!(orderModel.payMode == 4 && orderModel.isPayer)) {
			context.setPayVisible(false);
		}

		// 设置服务名称
		if (!TextUtils.isEmpty(orderModel.orderTypeDesc)) {
			context.getOrderTypeView().setText(orderModel.orderTypeDesc);
		}

		context.getCardFragment().setCardPagerVisible(false);
		context.setHeaderVisible(false);

		context.hideRollOrderPanel();
		context.hideTopBar();

		// 隐藏计时器
		if (context.getDispatchPresenter().remainTimer != null) {
			context.getDispatchPresenter().cancelRemainTimer();
		}
	}

	@Override
	public final void onRefresh(DispatchContext context) {

		CarDispatchPresenter presenter = context.getDispatchPresenter();
		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;

		presenter.refreshOrder();
		// presenter.initialized is the presenter's own one-shot flag, separate from this state's.
		// Clearing it makes the recentre happen once. An empty startLat or startLon throws here.
		if (presenter.initialized) {
			presenter.pickupLatLng = new CarInfo(Double.parseDouble(orderModel.startLat), Double.parseDouble(orderModel.startLon));
			context.moveCameraTo(presenter.pickupLatLng);
			presenter.initialized = false;
		}
		context.getCardFragment().setCardPagerVisible(true);

		// Offline pay follows isShowOffPayButton only while pay info is displayed. The two
		// branches pass opposite second arguments to setCardData.
		if (orderModel.isDisplayPayInfo) {
			if (orderModel.isShowOffPayButton) {
				context.getCardFragment().setPayOfflineVisible(true);
			} else {
				context.getCardFragment().setPayOfflineVisible(false);
			}
			context.getCardFragment().setCardData(false, false);
			context.getCardFragment().setRecommitVisible(true);
		} else {
			context.getCardFragment().setPayOfflineVisible(false);
			context.getCardFragment().setRecommitVisible(false);
			context.getCardFragment().setCardData(false, true);
		}

		context.getCardFragment().refreshUpLocationState();
		context.getCardFragment().refreshHandler.sendEmptyMessageDelayed(0, 0);
		context.getDriverFragment().refresh();

		// Checked on every refresh, so the timer starts or stops as soon as isDisplayPayInfo
		// changes.
		if (orderModel.isDisplayPayInfo) {
			presenter.startRollOrderTimer();
		} else {
			presenter.cancelRollOrderTimer();
		}
	}

	@Override
	public final void reset() {
		super.reset();
	}
}
