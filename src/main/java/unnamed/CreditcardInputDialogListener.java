/*
 * Dialog callback for the card number input screen; it holds that screen, and its right, left and
 * single button handlers leave both the screen and the index untouched.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardInputCardNumber;

public final class CreditcardInputDialogListener extends DialogCallback
{
    static { ELibrary.getLibrary().i1("NzY0"); }
    
    final CreditcardInputCardNumber activity;
    
    public CreditcardInputDialogListener(CreditcardInputCardNumber activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onRightButtonClick(int which)
    {
    }
    
    @Override
    public void onLeftButtonClick(int which)
    {
    }
    
    @Override
    public void onButtonClick(int which)
    {
    }
}
