/*
 * Answers the need-pay check sent after a create-order attempt. When payment is needed it builds a
 * two-button confirm dialog from the response title, description and first two button texts. The
 * dialog is stored as the presenter's ruleDialog with OrderNeedPayDialogListener, and the response
 * picture is then loaded into the dialog's image view. Otherwise, and on failure, nothing happens.
 */
package unnamed;

import android.view.Window;
import android.widget.ImageView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.mapi.needpay.NeedPayResponse;

// is need do trip pay
final class OrderNeedPayCallback extends MapiCallback<HttpMapiResponse<NeedPayResponse>> {
 final BaseOrderPresenter owner;

 OrderNeedPayCallback(BaseOrderPresenter owner) {
     this.owner = owner;
 }

 @Override
 public final boolean success(HttpMapiResponse<NeedPayResponse> httpMapiResponse) {
     if (httpMapiResponse != null && httpMapiResponse.getContent() != null) {
         NeedPayResponse content = httpMapiResponse.getContent();
         if (httpMapiResponse.getContent().isNeedPay()) {
             //需要去支付
             DialogBuilder builder = DialogBuilder.createConfirm(content.getTitle(), content.getDesc(), content.getButtonDesc().get(0), content.getButtonDesc().get(1));
             ChoiceDialogBuilder cBuilder = new ChoiceDialogBuilder();
             owner.ruleDialog = cBuilder.createDialog(owner.mContext, builder,
                     new OrderNeedPayDialogListener(this, content));
             // The image is loaded only after createDialog returns, so the dialog window must
             // already contain the view with this id.
             Window window = owner.ruleDialog.getWindow();
             ImageView alipayImage = (ImageView) window.findViewById(R.id.onelocationimg_twodesc_twobutton_localimage);
             ImageLoader.getInstance().displayImage(content.getPicLocation(), alipayImage);
         }
     }
     return false;
 }

 @Override
 public final boolean failure(boolean isConnectFailed, Object errResponse) {
     return false;
 }
}
