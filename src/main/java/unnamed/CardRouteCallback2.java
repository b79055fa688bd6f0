/*
 * A route callback that carries the roll-order handler, the roll-order response and the card
 * fragment, all fixed at construction. It matches CardRouteCallback1 except that it and its
 * constructor are public. onRouteResult receives a RouteInfo and does nothing with it.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchCardFragement;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.lorvalix.base.mode.RouteInfo;

public final class CardRouteCallback2 implements PilotRouteHelper.RouteCallback {
	final CardRollOrderHandler handler;
	final TCarRollOrderResponse response;
	final TCarDispatchCardFragement cardFragment;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDI2");
	}

	public CardRouteCallback2(CardRollOrderHandler handler, TCarRollOrderResponse response, TCarDispatchCardFragement cardFragment) {
		this.handler = handler;
		this.response = response;
		this.cardFragment = cardFragment;
	}

	@Override
	public final void onRouteResult(RouteInfo paramRouteInfo) {
	}
}
