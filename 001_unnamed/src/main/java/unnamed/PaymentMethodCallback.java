package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.DefaultPayMethodActivity;
import com.lorvalix.biz.mine.more.mapi.paymethod.GetPaymentMethodHttpResponse;

/**
 * Reply handler for fetching payment methods for DefaultPayMethodActivity. Toast and loading are
 * both on, and success and failure always return false.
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
		return false;
	}
}
