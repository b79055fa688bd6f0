/*
 * Card-entry stage whose card controller is not held by the stage but obtained from the hosting
 * PayActivity on each call.
 */
package unnamed;

import android.content.Context;

import com.unionpay.uppay.PayActivity;

public final class BankCardStage extends BaseCardStage {
	@Override
	public final SpayController getCardController() {
		SpayController spayController = null;
		// The SpayController class's toString is passed as the key to a; a null result makes the
		// method return null.
		Object service = ((PayActivity) activity).a(SpayController.class.toString());
		if (service != null)
			spayController = (SpayController) service;
		return spayController;
	}

	public BankCardStage(Context context, PayConfig config) {
		super(context, config);
	}
}
