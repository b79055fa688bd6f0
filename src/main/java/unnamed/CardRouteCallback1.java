/*
 * A route callback that carries what a route answer would be applied to: the roll-order handler,
 * the roll-order response and the card fragment. All three are fixed at construction.
 * onRouteResult receives a RouteInfo and does nothing with it.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchCardFragement;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.lorvalix.base.mode.RouteInfo;

final class CardRouteCallback1 implements PilotRouteHelper.RouteCallback {
	final CardRollOrderHandler handler;
	final TCarRollOrderResponse response;
	final TCarDispatchCardFragement cardFragment;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDI1");
	}

	CardRouteCallback1(CardRollOrderHandler handler, TCarRollOrderResponse response, TCarDispatchCardFragement cardFragment) {
		this.handler = handler;
		this.response = response;
		this.cardFragment = cardFragment;
	}

	@Override
	public final void onRouteResult(RouteInfo paramRouteInfo) {
	}
}
