/*
 * Drives the screen while the order is being dispatched. The first enter starts the dispatch
 * countdown timer if none exists, hides the info panel and card pager, and centres the camera on
 * the pickup point. Each refresh reloads the order, may ask once for nearby cars, and sets the
 * header and card controls. nearCarRequested limits that query to one attempt until reset.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.mapi.nearcar.NearCarRequest;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class DispatchingState extends BaseDispatchState {

	/**
	 * Set on the first eligible refresh even when the request itself is skipped, so no retry
	 * happens until reset.
	 */
	private boolean nearCarRequested;

	public DispatchingState() {

		nearCarRequested = false;
	}

	@Override
	public final void onEnter(DispatchContext context) {

		LogUtils.logInfo("派单中 serviceInit");
		RollOrderModel order = RollOrderManager.getInstance().rollOrder;
		// 启动派单计时器
		CarDispatchPresenter presenter = context.getDispatchPresenter();
		if (presenter.remainTimer == null) {
			// A zero countDownSec is replaced by the configured limit if it is positive, otherwise
			// by 120 seconds. Example: limit 0 gives a 120000 ms timer. An existing timer is kept
			// and not restarted.
			if (RollOrderManager.getInstance().rollOrder.countDownSec == 0) {
				RollOrderManager.getInstance().rollOrder.countDownSec = RefreshConfig.RefreshConfigHolder.getInstance().getLimit() > 0 ? RefreshConfig.RefreshConfigHolder.getInstance().getLimit() : 2 * 60;
			}
			presenter.remainTimer = new RollOrderTimers.DispatchTimer(presenter.dispatchFragment, RollOrderManager.getInstance().rollOrder.countDownSec * 1000);
			presenter.remainTimer.start();
		}

		// 隐藏服务信息
		context.setInfoPanelVisible(false);

		context.getCardFragment().setCardData(false, false);

		// 设置支付按钮状态
		if (!(order.payMode == 4 && order.isPayer)) {
			// With payMode 4 and isPayer, pay visibility is left unchanged.
			context.setPayVisible(false);
		}

		context.getCardFragment().setCardPagerVisible(false);

		// 默认将上车点放置在中心
		if (context.getDispatchPresenter() != null) {
			if (context.getDispatchPresenter().pickupLatLng != null) {
				context.moveCameraTo(context.getDispatchPresenter().pickupLatLng);
				context.moveCameraTo(context.getDispatchPresenter().pickupLatLng);
			}
		}
	}

	@Override
	public final void onRefresh(DispatchContext context) {

		LogUtils.logInfo("派单中 serviceRefulsh");
		context.getDispatchPresenter().refreshOrder();

		RollOrderModel order = RollOrderManager.getInstance().rollOrder;
		CarDispatchPresenter presenter = context.getDispatchPresenter();

		// 界面刷新查询附近车辆, nearCarRequested用于标记是否需要查询
		if (!nearCarRequested && !TextUtils.isEmpty(OrderSession.orderId) && order.dispatchFlag != 2 && order.orderType != 0 && order.dispatchFlag != -1) {
			// The query runs only without car markers on the map, and it uses pickupLatLng as the
			// position.
			if (presenter.pickupLatLng != null && presenter.dispatchFragment.cityInfo != null && !TextUtils.isEmpty(presenter.dispatchFragment.cityInfo.city_en) && (presenter.dispatchFragment.carMarkers == null || !(presenter.dispatchFragment.carMarkers.size() > 0))) {
				NearCarRequest mapiNearCarRequest = new NearCarRequest();
				mapiNearCarRequest.setLat(String.valueOf(presenter.pickupLatLng.latitude));
				mapiNearCarRequest.setLon(String.valueOf(presenter.pickupLatLng.longitude));
				mapiNearCarRequest.setCityId(presenter.dispatchFragment.cityInfo.cityId);
				// Sends the pickup coordinates as strings along with cityId. The reply goes to
				// DispatchNearCarCallback holding the presenter.
				MapiRequestDispatcher.send(presenter.mContext, mapiNearCarRequest, new DispatchNearCarCallback(presenter));
			}
			// Eligibility needs a non-empty orderId, dispatchFlag other than 2 and -1, and a
			// non-zero orderType.
			nearCarRequested = true;
		}

		// 设置服务名称
		if (!TextUtils.isEmpty(order.orderTypeDesc)) {
			context.getOrderTypeView().setText(order.orderTypeDesc);
		}

		// The header is shown, then hidden again for a party order with partyPayType 2 when the
		// user is not the passenger.
		context.setHeaderVisible(true);
		if (order.isParty && order.partyPayType == 2 && !order.isPassenger) {
			context.setHeaderVisible(false);
		}

		context.getCardFragment().setRecommitEnabled(false);
		context.getCardFragment().setRecommitVisible(false);
		context.getCardFragment().setPayOfflineVisible(false);
		context.getCardFragment().refreshHandler.sendEmptyMessage(0);
	}

	@Override
	public final void reset() {

		super.reset();
		nearCarRequested = false;
	}
}
