/*
 * Confirmation dialog listener for a new default payment method: the right button sends a
 * SetPaymentMethodHttpRequest with the chosen type, and SetPaymentMethodCallback handles its
 * reply; the left button does nothing.
 */
package unnamed;

import com.lorvalix.biz.mine.more.mapi.paymethod.SetPaymentMethodHttpRequest;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.DefaultPayMethodActivity;

public final class SetPaymentMethodDialogListener extends DialogCallback {

    final DefaultPayMethodActivity activity;
	/**
	 * Pay type id, sent as it is when the right button is pressed.
	 */
	final int payMethod;

	static {
		ELibrary.getLibrary().i1("NjEw");
	}

	public SetPaymentMethodDialogListener(DefaultPayMethodActivity activity, int payMethod) {
		this.activity = activity;
		this.payMethod = payMethod;
	}


	@Override
	public final void onRightButtonClick(int btnIndex) {
		// Confirmed: the method is changed on the server, then shown as fetched again.
		SetPaymentMethodHttpRequest request = new SetPaymentMethodHttpRequest();
		request.setPayTypeId(payMethod);
		MapiRequestDispatcher.send(activity, request, new SetPaymentMethodCallback(this));
	}

	@Override
	public final void onLeftButtonClick(int btnIndex) {
	}

}
