/*
 * Handles the server's reply to a taxi order request built by TCarOrderPresenter. Either way, the
 * order button is enabled again on an attached view. A reply with content leads to one of three
 * outcomes, checked in this order: a duplicate asks whether to order again, a successful status
 * opens the dispatch page with the request's data, and any other status shows the server's message
 * if there is one.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.cytavia.rollorder.activity.TCarDispatchActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;
import com.cytavia.order.mapi.createorder.CreateTOrderRequest;
import com.cytavia.order.mapi.createorder.CreateTOrderResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class TCarCreateOrderCallback extends MapiCallback<HttpMapiResponse<CreateTOrderResponse>> {
	final TCarOrderPresenter presenter;
	final CreateTOrderRequest request;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDAz");
	}

	TCarCreateOrderCallback(TCarOrderPresenter presenter, CreateTOrderRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	/**
	 * The order button is given back, so the user may send the order again.
	 */
	public final boolean failure(boolean networkError, Object error) {
		// Only an attached view is touched, since the request can outlive the page.
		if (presenter.isViewAttached()) {
			((PassengerView) presenter.getView()).setOrderButtonEnabled(true);
		}
		return false;
	}

	public final boolean isShowToast() {
		return true;
	}

	/**
	 * A created order opens its taxi dispatch page. A like order already booked asks whether to
	 * order again (TCarOrderRetryDialogListener); any other refusal shows the server's message.
	 */
	public final boolean success(HttpMapiResponse<CreateTOrderResponse> paramHttpMapiResponse) {
		// Done before the content check, so even an empty reply gives the button back.
		if (presenter.isViewAttached()) {
			((PassengerView) presenter.getView()).setOrderButtonEnabled(true);
		}
		CreateTOrderResponse response = paramHttpMapiResponse.getContent();
		// A reply without content is reported as unhandled and shows nothing.
		if (response == null) {
			return false;
		}
		// Checked before createStatus, so a duplicate reply never opens dispatch, even if its
		// status also reads success.
		if (response.isDuplicate) {
			// The dialog is kept on the presenter so TCarOrderRetryDialogListener can dismiss it;
			// the left button shows the cancel text and the right one the still-commit text.
			presenter.dialog = new ChoiceDialogBuilder().createDialog(presenter.mContext,
					DialogBuilder.createTwoButtons(response.duplicateDesc, presenter.mContext.getString(R.string.cancel_commit_order),
							presenter.mContext.getString(R.string.still_commit_order)),
					new TCarOrderRetryDialogListener(presenter));
		} else if (response.createStatus != null && response.createStatus == CreateOrderResponseModel.CREATE_ORDER_SUCCESS) {
			// Only the start city id is filled in.
			BaseCityInfo cityInfo = new BaseCityInfo();
			cityInfo.cityId = request.startCityId;
			Intent intent = new Intent(presenter.mContext, TCarDispatchActivity.class);
			// The dispatch page gets the order id, the city, the whole request and the pickup
			// coordinates.
			intent.putExtra("order_id", response.orderId);
			intent.putExtra("cityInfo", cityInfo);
			intent.putExtra("createOrderData", request);
			intent.putExtra("upLat", request.startlatitude);
			intent.putExtra("upLng", request.startlongitude);
			presenter.mContext.startActivity(intent);
		} else if (!TextUtils.isEmpty(response.message)) {
			TCarOrderPresenter.showMessageDialog(presenter, response.message);
		}
		// Any reply with content counts as handled, including a refusal with an empty message,
		// which shows nothing.
		return true;
	}
}
