/*
 * Runnable that RollOrderReceiver posts 100 ms after a recharge broadcast to re-query the roll
 * order.
 */
package unnamed;

final class RechargeRefresh implements Runnable {

	final PositionSwitchPresenter presenter;

	@Override
	public final void run() {
		this.presenter.dispatchFragment.getDispatchPresenter().queryRollOrder();
	}

	RechargeRefresh(PositionSwitchPresenter presenter) {
		this.presenter = presenter;
	}
}
