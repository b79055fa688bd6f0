package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.createorder.CreateTOrderRequest;
import com.cytavia.order.mapi.createorder.CreateTOrderResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Response callback for the create-order call. It keeps the presenter and the exact request that
 * was sent.
 */
final class TCarCreateOrderCallback extends MapiCallback<HttpMapiResponse<CreateTOrderResponse>> {
	final TCarOrderPresenter presenter;
	final CreateTOrderRequest request;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDAz");
	}

	TCarCreateOrderCallback(TCarOrderPresenter paramOrderPresenter, CreateTOrderRequest paramCreateTOrderRequest) {
		this.presenter = paramOrderPresenter;
		this.request = paramCreateTOrderRequest;
	}

	public final boolean failure(boolean paramBoolean, Object paramObject) {
		return false;
	}

	/**
	 * Returns true, which keeps the base callback's toast behaviour on for this request.
	 */
	public final boolean isShowToast() {
		return true;
	}

	public final boolean success(HttpMapiResponse<CreateTOrderResponse> paramHttpMapiResponse) {
		return false;
	}
}
