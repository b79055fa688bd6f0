/*
 * Runnable that RollOrderReceiver posts one second after an order status broadcast to re-query the
 * roll order.
 */
package unnamed;

final class OrderStatusRefresh implements Runnable {

	final PositionSwitchPresenter presenter;

	@Override
	public final void run() {
		this.presenter.dispatchFragment.getDispatchPresenter().queryRollOrder();
	}

	OrderStatusRefresh(PositionSwitchPresenter presenter) {
		this.presenter = presenter;
	}
}
