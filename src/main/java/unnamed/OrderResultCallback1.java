/*
 * A result callback bound to the order presenter. onResult receives an Object and ignores both it
 * and the presenter.
 */
package unnamed;

import com.edog.ELibrary;

public final class OrderResultCallback1 implements ResultCallback {
	final TCarOrderPresenter presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDAw");
	}

	public OrderResultCallback1(TCarOrderPresenter paramOrderPresenter) {
		this.presenter = paramOrderPresenter;
	}

	@Override
	public final void onResult(Object paramObject) {
	}
}
