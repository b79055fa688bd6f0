/*
 * Handles the server's answer to a create-order request built by CreateOrderPresenter.createOrder.
 * It keeps the presenter, the order data sent and the request. The response model then chooses one
 * of four outcomes: a duplicate prompt, the dispatch page, a pending-payment check or a message
 * dialog. The duplicate prompt is stored in presenter.confirmDialog so that cancelOrder can close
 * it later.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.order.mapi.needpay.NeedPayRequest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderResponse;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

final class CreateOrderCallback extends MapiCallback<HttpMapiResponse<CreateOrderResponse>> {
    final CreateOrderPresenter presenter;
    final CreateOrderData orderData;
    final CreateOrderRequest orderRequest;

    CreateOrderCallback(CreateOrderPresenter p, CreateOrderData d, CreateOrderRequest r) {
        super();
        this.presenter = p;
        this.orderData = d;
        this.orderRequest = r;
    }

    /**
     * A created order opens its dispatch page. A like order already booked asks whether to order
     * again (CreateOrderRetryDialogListener); any other refusal shows the server's message.
     */
    @Override
    public final boolean success(HttpMapiResponse<CreateOrderResponse> result) {
        // With no content it returns false, as failure does, instead of the true returned for
        // every model it reads.
        if (result.getContent() == null) {
            return false;
        }
        CreateOrderResponseModel model = result.getContent().getModel();
        // The duplicate flag is checked before createStatus, so a duplicate answer never opens the
        // dispatch page, whatever its status.
        if (model.isDuplicate) {
            presenter.confirmDialog = new ChoiceDialogBuilder().createDialog(presenter.mContext,
                    DialogBuilder.createTwoButtons(model.duplicateDesc, presenter.mContext.getString(R.string.cancel_commit_order),
                            presenter.mContext.getString(R.string.still_commit_order)),
                    new CreateOrderRetryDialogListener(presenter));
        } else if (model.createStatus == CreateOrderResponseModel.CREATE_ORDER_SUCCESS) {
            // The dispatch page gets a city holding only the order's start city id, not the app's
            // current city.
            BaseCityInfo cityInfo = new BaseCityInfo();
            cityInfo.cityId = orderData.startCityId;
            Intent intent = new Intent(presenter.mContext, DispatchActivity.class);
            intent.putExtra("order_id", model.orderId);
            intent.putExtra("cityInfo", cityInfo);
            intent.putExtra("data", model);
            intent.putExtra("createOrderData", orderData);
            // The pick-up coordinates come from the data that was sent, not from the response
            // model.
            intent.putExtra("upLat", orderData.startlatitude);
            intent.putExtra("upLng", orderData.startlongitude);
            presenter.mContext.startActivity(intent);
        } else if (model.createStatus == CreateOrderResponseModel.NEED_PAY) {
            // A trip still waits for payment: NeedPayCallback asks the server and offers to pay it.
            MapiRequestDispatcher.send(presenter.mContext, new NeedPayRequest(), new NeedPayCallback(presenter));
        } else if (!TextUtils.isEmpty(model.message)) {
            new ChoiceDialogBuilder().createDialog(presenter.mContext,
                    DialogBuilder.createMessage(model.message, presenter.mContext.getString(R.string.flight_notsuport_i_know)), null);
        }
        // A model that matches no branch and has an empty message still returns true, with nothing
        // shown.
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTUw");
    }
}
