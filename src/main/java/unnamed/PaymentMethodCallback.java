package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.DefaultPayMethodActivity;
import com.lorvalix.biz.mine.more.mapi.paymethod.GetPaymentMethodHttpResponse;

/**
 * Reply handler for fetching the default payment method for DefaultPayMethodActivity: the chosen
 * method is checked, and the card row offered only with a bound card. Toast and loading are on.
 */
public final class PaymentMethodCallback extends MapiCallback<HttpMapiResponse<GetPaymentMethodHttpResponse>> {

	final DefaultPayMethodActivity activity;

	static {
		ELibrary.getLibrary().i1("NjA5");
	}

	public PaymentMethodCallback(DefaultPayMethodActivity activity) {
		this.activity = activity;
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
	public final boolean success(HttpMapiResponse<GetPaymentMethodHttpResponse> response) {
		GetPaymentMethodHttpResponse method = response.getContent();
		DefaultPayMethodActivity.updateSelectedPayMethod(activity, method.getPayTypeId(), method.isBindCreditCard());
		return true;
	}
}
