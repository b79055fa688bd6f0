/*
 * Forwards a permission result to the card number screen; only a full grant calls
 * CreditcardInputCardNumber.onPhonePermitted.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

public final class CardInfoCallback extends PermissionCallback
{
    static { ELibrary.getLibrary().i1("NzYy"); }
    
    /**
     * The screen passed to onPhonePermitted, set once in the constructor; a refusal never touches
     * it.
     */
    final CreditcardInputCardNumber activity;
    
    public CardInfoCallback(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    /**
     * Permission result for the card number screen, kept separate from CardNumberCallback.
     */
    @Override
    public void onResult(boolean allGranted)
    {
        if (allGranted) {
            CreditcardInputCardNumber.onPhonePermitted(activity);
        }
    }
}
