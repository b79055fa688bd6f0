/*
 * Turns a right button press in the credit card dialog into an unbind request for the member's
 * bound card. The request goes out through the request dispatcher with a callback that holds the
 * presenter.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.mapi.unbindCreditcard.UnbindCreditcardRequest;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;

public final class CreditcardDialogListener extends DialogCallback
{
    static { ELibrary.getLibrary().i1("NzU0"); }
    
    final CreditcardActivity activity;
    
    public CreditcardDialogListener(CreditcardActivity activity)
    {
        this.activity = activity;
    }
    
    /** The right button (unbind): the bound card of the member's detail is unbound. */
    @Override
    public void onRightButtonClick(int which)
    {
        WalletBasePresenter presenter = activity.getPresenter();
        BankcardInfoEntry card = presenter.userDetail == null ? null : presenter.userDetail.creditCard;
        // Without loaded member detail or a bound card there is nothing to unbind, so no request
        // is sent.
        if (card == null) {
            return;
        }
        // The request is kept on the presenter, so a later press replaces the earlier one.
        presenter.unbindCreditcardRequest = new UnbindCreditcardRequest();
        presenter.unbindCreditcardRequest.setParams(card.bindId, card.cardType, card.source, 1);
        MapiRequestDispatcher.send(presenter.context, presenter.unbindCreditcardRequest, new UnbindCreditcardCallback(presenter));
    }
    
    @Override
    public void onLeftButtonClick(int which)
    {
    }
}
