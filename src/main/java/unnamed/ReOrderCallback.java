/*
 * Reacts to the outcome of CreateFailState's re-dispatch countdown dialog. Each of the four
 * outcomes clears the state's dialogShowing, so the next refresh can restore the pay controls.
 */
package unnamed;

import com.lorvalix.rollorder.fragement.DispatchFragement;

final class ReOrderCallback extends CountdownCallback {
	final CreateFailState createFailState;
	final DispatchContext context;
	final DispatchFragement fragment;
	final CountdownDialog dialog;

	ReOrderCallback(CreateFailState createFailState, DispatchContext context, DispatchFragement fragment, CountdownDialog dialog) {
		this.createFailState = createFailState;
		this.context = context;
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm() {

		// onConfirm and onCancel both query the roll order; onCancel clears the flag first.
		context.getDispatchPresenter().queryRollOrder();
		this.createFailState.dialogShowing = false;
	}

	@Override
	public final void onDismiss() {

		// Needs a non-null createOrderData, which CreateFailState checks before it shows the
		// dialog. The new order is linked to the current orderId.
		fragment.createOrderData.acceptCooperation = true;
		fragment.createOrderData.preOrderId = OrderSession.orderId;
		context.getDispatchPresenter().createOrder();
		this.createFailState.dialogShowing = false;
	}

	@Override
	public final void onFinish() {

		// Only closes the dialog; unlike the other outcomes, it sends no query and creates no
		// order.
		dialog.cancel();
		this.createFailState.dialogShowing = false;
		LogUtils.logInfo("onFinish ====");
	}

	@Override
	public final void onCancel() {
		this.createFailState.dialogShowing = false;
		context.getDispatchPresenter().queryRollOrder();
	}
}
