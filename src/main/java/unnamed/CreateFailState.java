/*
 * Handles an order that failed to be created. onEnter hides the card pager, the roll-order panel
 * and the top bar. Each refresh records a failure event and then takes one of two paths. If the
 * order is re-dispatchable, it opens a countdown dialog once. Otherwise it shows pay and sets up
 * the bottom bar. reDispatchShown and dialogShowing are shared with ReOrderCallback, which clears
 * dialogShowing when the dialog ends. reset clears both flags.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.util.HashMap;
import java.util.Map;

public final class CreateFailState extends BaseDispatchState {

	/**
	 * Limits the dialog to one showing until reset.
	 */
	private boolean reDispatchShown = false;
	/**
	 * Package-private so ReOrderCallback can clear it. While it is true, refresh skips the pay and
	 * bottom-bar setup.
	 */
	boolean dialogShowing = false;

	@Override
	public final void onEnter(DispatchContext context) {

		context.getCardFragment().setCardPagerVisible(false);
		context.hideRollOrderPanel();
		context.hideTopBar();
	}

	@Override
	public final void onRefresh(DispatchContext context) {

		// Tracking
		DispatchFragement dispatchFragment = context.getDispatchPresenter().dispatchFragment;
		RollOrderModel orderModel = RollOrderManager.getInstance().rollOrder;
		try{
			Map<String, String> events = new HashMap<String, String>();
			// The value sent is countDownSec minus the card's countdown parsed as an int. Example:
			// 120 and "45" give "75". A non-numeric countdown throws, and then the event is not
			// sent.
			events.put("countDown", String.valueOf((orderModel.countDownSec - Integer.parseInt(dispatchFragment.cardFragment.getCountdown()))));
			ServiceLocator.getWalletService().trackEvent(PilotApp.getContext(), "CreateOrder_Failure", events);
		}catch (Exception e){
			e.printStackTrace();
		}

		DispatchFragement fragment = context.getDispatchPresenter().dispatchFragment;
		RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;

		boolean returned = false;
		// The dialog path needs a non-empty orderId, not payMode 4 with isPayer, a non-null
		// createOrderData and isReDispatch.
		if (!TextUtils.isEmpty(OrderSession.orderId) && !(RollOrderManager.getInstance().rollOrder.payMode == 4 && RollOrderManager.getInstance().rollOrder.isPayer)) {
			if (fragment.createOrderData != null && rollOrder.isReDispatch) {
				if (!reDispatchShown) {
					context.getDispatchPresenter().cancelRemainTimer();
					context.getDispatchPresenter().cancelRollOrderCountdown();
					// Both timers are cancelled first. dialogRemainSec is converted to
					// milliseconds with a long multiply, for example 10 becomes 10000.
					DialogInfo info = DialogInfo.create(rollOrder.reDispatchDesc, rollOrder.dialogRemainSec * 1000L,
							"不接受", "接受");
					CountdownDialog defaultDialog = new CountdownDialog();
					dialogShowing = true;
					// The cast requires that the DispatchContext is also a BaseFragment; otherwise
					// it throws ClassCastException.
					defaultDialog.show(((BaseFragment) context).getActivity(), info, new ReOrderCallback(this, context, fragment, defaultDialog));
					reDispatchShown = true;
					returned = true;
				}
			}
		}
		// Skipped on the refresh that opens the dialog and while it is open. Once the callback
		// clears dialogShowing, the next refresh runs this block.
		if (!returned && !dialogShowing) {
			// 显示支付按钮
			context.setPayVisible(true);
			// The timers are cancelled here. remainTimer is started below only if it is still
			// non-null.
			context.getDispatchPresenter().cancelRemainTimer();
			context.getDispatchPresenter().cancelRollOrderCountdown();
			context.setHeaderVisible(false);

			if (!TextUtils.isEmpty(orderModel.orderTypeDesc)) {
				context.getOrderTypeView().setText(orderModel.orderTypeDesc);
			}

			// 显示计时器
			if (context.getDispatchPresenter().remainTimer != null) {
				context.getDispatchPresenter().remainTimer.start();
			}
			context.getDriverFragment().refresh();

			// 设置底部栏样式
			if (!TextUtils.isEmpty(OrderSession.orderId) && dispatchFragment.createOrderData != null) {
				// Recommit is enabled only with an orderId, createOrderData and canBeReOrder. In
				// every case it is then made invisible.
				if (orderModel.canBeReOrder) {
					context.getCardFragment().setRecommitEnabled(true);
				} else {
					context.getCardFragment().setRecommitEnabled(false);
				}
			} else {
				context.getCardFragment().setRecommitEnabled(false);
			}
			context.getCardFragment().setRecommitVisible(false);
			context.getCardFragment().setPayOfflineVisible(false);
			context.getCardFragment().setCardData(false, false);
			// A delay of zero still posts message 0 to the handler's queue instead of running it
			// inline.
			context.getCardFragment().refreshHandler.sendEmptyMessageDelayed(0, 0);
		}
	}

	@Override
	public final void reset() {
		// Clearing both flags lets a later failure show the dialog again.
		super.reset();
		reDispatchShown = false;
		dialogShowing = false;
	}
}
