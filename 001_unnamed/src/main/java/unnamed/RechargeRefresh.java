package unnamed;

final class RechargeRefresh implements Runnable {

	final PositionSwitchPresenter presenter;

	@Override
	public final void run() {
		this.presenter.dispatchFragment.getDispatchContext().refreshOrder();
	}

	RechargeRefresh(PositionSwitchPresenter presenter) {
		this.presenter = presenter;
	}
}
