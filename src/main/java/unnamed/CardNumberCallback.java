/*
 * Passes a granted permission request on to the card number screen so that its camera step can
 * run.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

public final class CardNumberCallback extends PermissionCallback
{
    static { ELibrary.getLibrary().i1("NzYw"); }
    
    final CreditcardInputCardNumber activity;
    
    public CardNumberCallback(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onResult(boolean allGranted)
    {
        // On any denial nothing happens.
        if (allGranted) {
            CreditcardInputCardNumber.onCameraPermitted(activity);
        }
    }
}
