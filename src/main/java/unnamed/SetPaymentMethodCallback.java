/*
 * Handles the reply to changing the default payment method, with toast and loading shown; success
 * has DefaultPayMethodActivity fetch the method again, so the screen shows what the server now
 * holds.
 */
package unnamed;

import com.lorvalix.biz.mine.more.activity.DefaultPayMethodActivity;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.paymethod.SetPaymentMethodHttpResponse;

final class SetPaymentMethodCallback extends MapiCallback<HttpMapiResponse<SetPaymentMethodHttpResponse>> {

    final SetPaymentMethodDialogListener owner;

	static {
		ELibrary.getLibrary().i1("NjEx");
	}

	SetPaymentMethodCallback(SetPaymentMethodDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public final boolean isShowToast() {
		return true;
	}

	@Override
	public final boolean isShowLoading() {
		return true;
	}

	@Override
	public final boolean failure(boolean isNetwork, Object response) {
		return false;
	}

	@Override
	public final boolean success(HttpMapiResponse<SetPaymentMethodHttpResponse> response) {
		DefaultPayMethodActivity.reloadPaymentMethod(owner.activity);
		// Returns true, unlike failure and the other callbacks shown here, which return false.
		return true;
	}
}
