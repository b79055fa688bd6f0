/*
 * Adapts the roll-order listener interface to the dispatch presenter: each response it receives
 * goes straight into bindRollOrder.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

final class PresenterRollOrderListener implements RollOrderCallbackListener {
	final TCarDispatchPresenter presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDMx");
	}

	PresenterRollOrderListener(TCarDispatchPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onRollOrderResult(TCarRollOrderResponse paramTCarRollOrderResponse) {
		// bindRollOrder itself returns early on a null response.
		this.presenter.bindRollOrder(paramTCarRollOrderResponse);
	}
}
