/*
 * A two-button dialog callback bound to the order presenter. Neither button handler uses its index
 * or the presenter.
 */
package unnamed;

import com.edog.ELibrary;

final class OrderDialogListener2 extends DialogCallback {
	final TCarOrderPresenter presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDA1");
	}

	OrderDialogListener2(TCarOrderPresenter paramOrderPresenter) {
		this.presenter = paramOrderPresenter;
	}

	@Override
	public final void onLeftButtonClick(int paramInt) {
	}

	@Override
	public final void onRightButtonClick(int paramInt) {
	}
}
