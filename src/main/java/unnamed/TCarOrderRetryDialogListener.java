package unnamed;

import com.edog.ELibrary;

final class TCarOrderRetryDialogListener extends DialogCallback {
	final TCarOrderPresenter presenter;
	static {
		// Runs once on class initialization, before the constructor can first run.
		ELibrary.getLibrary().i1("MjY4NDM3MDA0");
	}

	TCarOrderRetryDialogListener(TCarOrderPresenter paramOrderPresenter) {
		this.presenter = paramOrderPresenter;
	}

	/**
	 * The like order is kept: the question closes.
	 */
	@Override
	public final void onLeftButtonClick(int paramInt) {
		dismiss();
	}

	/**
	 * Ordered again, this time without asking the server to refuse a repeat.
	 */
	@Override
	public final void onRightButtonClick(int paramInt) {
		dismiss();
		presenter.order(false);
	}

	private void dismiss() {
		if (presenter.dialog != null && presenter.dialog.isShowing()) {
			presenter.dialog.dismiss();
		}
	}
}
