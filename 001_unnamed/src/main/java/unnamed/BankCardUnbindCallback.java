package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;
import com.lorvalix.basecommon.pay.mapi.unbindCreditcard.UnbindCreditcardResponse;

public final class BankCardUnbindCallback extends MapiCallback<HttpMapiResponse<UnbindCreditcardResponse>> {
    /*
     * 解绑银行卡处理类
     */
    static  {
        ELibrary.getLibrary().i1("NDg1");
    }

    /**
     * The position is captured when the unbind request is made. If the card list changes before
     * the reply arrives, it may refer to another card.
     */
    public BankCardUnbindCallback(BankCardListActivity activity, int aPosition)
    {
        super();
        this.activity = activity;
        position = aPosition;
    }

    public final boolean success(HttpMapiResponse<UnbindCreditcardResponse> response)
    {
        return false;
    }

    public final boolean failure(boolean flag, Object object)
    {
        return false;
    }

    final BankCardListActivity activity;
    final int position;
}
