/*
 * Handles the answer to the pending-payment check that CreateOrderCallback sends when the server
 * reports an unpaid trip. A confirm dialog opens only when payment is needed, and
 * NeedPayDialogListener handles its buttons.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.mapi.needpay.NeedPayResponse;

final class NeedPayCallback extends MapiCallback<HttpMapiResponse<NeedPayResponse>> {
    final CreateOrderPresenter presenter;

    NeedPayCallback(CreateOrderPresenter paramCreateOrderPresenter) {
        super();
        this.presenter = paramCreateOrderPresenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<NeedPayResponse> paramHttpMapiResponse) {
        // Only a trip that needs paying asks the member, with the server's title, text and two buttons.
        NeedPayResponse content = paramHttpMapiResponse.getContent();
        if (content != null && content.isNeedPay()) {
            // The dialog is kept in presenter.confirmDialog so that cancelOrder can close it.
            // getButtonDesc must hold at least two labels: left, then right.
            presenter.confirmDialog = new ChoiceDialogBuilder().createDialog(presenter.mContext,
                    DialogBuilder.createConfirm(content.getTitle(), content.getDesc(), content.getButtonDesc().get(0), content.getButtonDesc().get(1)),
                    new NeedPayDialogListener(this, content));
        }
        // Both outcomes return false, the same value failure gives.
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTU0");
    }
}
