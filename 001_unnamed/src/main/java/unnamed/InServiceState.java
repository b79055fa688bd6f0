package unnamed;

import android.text.TextUtils;

import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * State shown while the service is in progress.
 */
public final class InServiceState extends DispatchState2 {

	@Override
	public final void onEnter(DispatchContext context) {

		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;
		context.setInfoVisible(false);

		// 设置底部栏样式
		if (!(orderModel.payMode == 4 && orderModel.isPayer)) {
			context.setPayVisible(false);
		}

		// 设置服务名称
		if (!TextUtils.isEmpty(orderModel.orderTypeDesc)) {
			context.getOrderTypeView().setText(orderModel.orderTypeDesc);
		}

		context.getBottomBar().setCardVisible(false);
		context.setHeaderVisible(false);

		context.hideOrderInfo();
		context.hideTopBar();

		// 隐藏计时器
		if (context.getTimerView().timerShowing) {
			context.getTimerView().hideTimer();
		}
	}

	@Override
	public final void onRefresh(DispatchContext context) {

		DispatchPresenter2 presenter = context.getPresenter();
		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;

		presenter.refreshOrder();
		// presenter.initialized is one-shot: the pickup is re-parsed and the car moved once, then
		// the flag is cleared. Empty or non-numeric start coordinates throw here.
		if (presenter.initialized) {
			presenter.loadingDialog = new CarInfo(Double.parseDouble(orderModel.startLat), Double.parseDouble(orderModel.startLon));
			context.moveCar(presenter.loadingDialog);
			presenter.initialized = false;
		}
		context.getBottomBar().showBottomBar();

		// With pay info shown, off-pay follows isShowOffPayButton, rebook is shown and the
		// roll-order timer starts. Without it, both buttons are hidden and the timer is cancelled.
		if (orderModel.isDisplayPayInfo) {
			if (orderModel.isShowOffPayButton) {
				context.getBottomBar().setOffPayVisible(true);
			} else {
				context.getBottomBar().setOffPayVisible(false);
			}
			context.getBottomBar().setButtonsState(false, false);
			context.getBottomBar().setRebookVisible(true);
		} else {
			context.getBottomBar().setOffPayVisible(false);
			context.getBottomBar().setRebookVisible(false);
			context.getBottomBar().setButtonsState(false, true);
		}

		context.getBottomBar().resetBottomBar();
		context.getBottomBar().handler.sendEmptyMessageDelayed(0, 0);
		context.getListView().refresh();

		if (orderModel.isDisplayPayInfo) {
			presenter.startRollOrderTimer();
		} else {
			presenter.cancelRollOrderTimer();
		}
	}

	@Override
	public final void reset() {
		// There are no fields of its own, so reset only clears initialized.
		super.reset();
	}
}
