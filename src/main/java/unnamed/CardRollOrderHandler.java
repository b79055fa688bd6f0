/*
 * Holds no state of its own; handleRollOrder takes a card fragment, two CarInfo values and a
 * roll-order response. The card route callbacks keep a reference to it.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchCardFragement;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class CardRollOrderHandler {
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDI0");
	}

	public final void handleRollOrder(TCarDispatchCardFragement paramTCarDispatchCardFragement, CarInfo paramCarInfo1, CarInfo paramCarInfo2, TCarRollOrderResponse paramTCarRollOrderResponse) {
	}
}
