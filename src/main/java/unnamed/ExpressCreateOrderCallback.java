/*
 * Handles the create-order response by branching on the returned model. A duplicate order asks for
 * confirmation, and a need-pay status starts a need-pay request answered by OrderNeedPayCallback.
 * The listed invitation, party, limit and family statuses show a message dialog, and success hands
 * the model plus the original data and request to the presenter. Every non-empty response first
 * re-enables the order button and stores the user type; three branches set autoSelect true, and
 * failure sets it from the error code.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.mapi.needpay.NeedPayRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderResponse;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

// create order callback
final class ExpressCreateOrderCallback extends MapiCallback<HttpMapiResponse<CreateOrderResponse>> {
 final BaseOrderPresenter owner;
 /**
  * data and request are kept only to be passed on to onOrderCreated on success.
  */
 final CreateOrderData data;
 final CreateOrderRequest request;

 ExpressCreateOrderCallback(BaseOrderPresenter owner, CreateOrderData data, CreateOrderRequest request) {
     this.owner = owner;
     this.data = data;
     this.request = request;
 }

 @Override
 public final boolean isShowToast() {
     return true;
 }

 @Override
 public final boolean success(HttpMapiResponse<CreateOrderResponse> httpMapiResponse) {
     if (httpMapiResponse != null && httpMapiResponse.getContent() != null) {
         CreateOrderResponseModel content = httpMapiResponse.getContent().getModel();

         // The button is re-enabled before any branch runs. The following preference write stores
         // 1 when the presenter is enabled and 2 otherwise under userTypeKey, committed
         // synchronously.
         if (owner.isViewAttached())
             ((OrderCreateView) owner.getView()).setOrderButtonEnabled(true);
         // remember the user type
         if (owner.enabled)
             owner.mContext.getSharedPreferences(owner.saveTypeKey,
                     Context.MODE_PRIVATE).edit().putInt(owner.userTypeKey, 1).commit();
         else
             owner.mContext.getSharedPreferences(owner.saveTypeKey,
                     Context.MODE_PRIVATE).edit().putInt(owner.userTypeKey, 2).commit();
         // duplicate, has order
         if (content.isDuplicate) {
             owner.autoSelect = true;
             // The dialog text is the duplicate description sent by the server.
             BaseOrderPresenter.showCommitConfirmDialog(owner, content.duplicateDesc);
         } else if (content.createStatus == CreateOrderResponseModel.NEED_PAY) {
             // check whether a trip still needs to be paid
             owner.autoSelect = true;
             // Status -1 sends a need-pay check. Any resulting dialog comes from OrderNeedPayCallback.
             NeedPayRequest needPayRequest = new NeedPayRequest();
             // The need-pay request is dispatched with the application context, and the
             // createOrderCheckPay event is sent right after dispatch, not after the answer.
             MapiRequestDispatcher.request(PilotApp.getInstance().getApplicationContext(), needPayRequest,
                     new OrderNeedPayCallback(owner));

             ServiceLocator.getWalletService().onEvent(owner.mContext, "createOrderCheckPay");
         } else if (content.createStatus == CreateOrderResponseModel.MEETING_INVITATION_USED || content.createStatus == CreateOrderResponseModel.PARTY_INVITATION_USED
                 || content.createStatus == CreateOrderResponseModel.PARTY_OVER_BUDGET || content.createStatus == CreateOrderResponseModel.PARTY_NOT_ENOUGH_MONEY
                 || content.createStatus == CreateOrderResponseModel.PARTY_OVER_TIME || content.createStatus == CreateOrderResponseModel.PARTY_CANCELED
                 || content.createStatus == CreateOrderResponseModel.LIMIT_INVALIDATE_FAILED || content.createStatus == CreateOrderResponseModel.FAMILY_NOT_ENOUGH_MONEY) {
             owner.autoSelect = true;
             // not support
             String message = content.message;
             String buttonText = owner.mContext.getString(R.string.flight_notsuport_i_know);
             // An empty message shows no dialog at all, and priceDialog keeps its earlier value.
             if (!TextUtils.isEmpty(message)) {
                 DialogBuilder builder = DialogBuilder.createMessage(message, buttonText);
                 owner.priceDialog = new ChoiceDialogBuilder().createDialog(owner.mContext, builder,
                         new ErrorDialogListener(owner));
             }
         } else if (content.createStatus == CreateOrderResponseModel.CREATE_ORDER_SUCCESS) {
             // Only this status reaches onOrderCreated; any unlisted status just sends the
             // createOrderOthers event with no feedback to the user.
             owner.onOrderCreated(content, data, request);
         } else {
             // other error
             ServiceLocator.getWalletService().onEvent(owner.mContext, "createOrderOthers");
         }

     }

     return false;
 }

 @Override
 public final boolean failure(boolean isConnectFailed, Object errResponse) {
     if (owner.isViewAttached()) ((OrderCreateView) owner.getView()).setOrderButtonEnabled(true);
     // A connection failure leaves autoSelect unchanged. Otherwise errResponse is cast to
     // HttpMapiResponse: code 408 clears autoSelect, and any other code sets it.
     if (!isConnectFailed) {
         if (((HttpMapiResponse) errResponse).getCode() == 408) { // connect time out !!
             owner.autoSelect = false;
         } else
             owner.autoSelect = true;
     }

     ServiceLocator.getWalletService().onEvent(owner.mContext, "createOrderFailure");
     return false;
 }
}
