package unnamed;

import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

/**
 * Receives the roll-order response. It is passed into TCarRollOrderManager.requestRollOrder.
 */
public abstract interface RollOrderCallbackListener {
	public abstract void onRollOrderResult(TCarRollOrderResponse paramTCarRollOrderResponse);
}
