/*
 * Applies a card info query to the card number screen: a successful answer shows the create-card
 * step with its bank info, and a failed business result shows a message dialog with its code and
 * text.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;
import com.lorvalix.biz.mine.wallet.mapi.querycardinfo.QueryCardInfoResponse;

/** 
 * 查询卡信息回调
 */
public final class QueryCardInfoCallback extends MapiCallback<HttpMapiResponse<QueryCardInfoResponse>>
{
    static { ELibrary.getLibrary().i1("NzYx"); }
    
    final CreditcardInputCardNumber activity;
    
    /**
     * Holds the card number screen, so the card info response can be applied to it.
     */
    public QueryCardInfoCallback(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean success(HttpMapiResponse<QueryCardInfoResponse> mapiResponse)
    {
        QueryCardInfoResponse info = mapiResponse.getContent();
        if (info != null && info.isSuccess()) {
            activity.showCreateCreditcard(info.getBankInfo());
        } else if (info != null) {
            // String.valueOf turns the business code into text for the dialog.
            CreditcardInputCardNumber.showMessageDialog(activity, String.valueOf(info.getBusiCode()), info.getMsg());
        }
        // Null content shows nothing, and neither method marks the response handled.
        return false;
    }
    
    @Override
    public boolean failure(boolean networkError, Object bizError)
    {
        return false;
    }
}
