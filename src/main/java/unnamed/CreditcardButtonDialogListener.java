/*
 * Dialog callback tied to the credit card screen; its right, left and single button handlers leave
 * both the screen and the button index unused.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;

public final class CreditcardButtonDialogListener extends DialogCallback
{
    static { ELibrary.getLibrary().i1("NzU1"); }
    
    final CreditcardActivity activity;
    
    public CreditcardButtonDialogListener(CreditcardActivity activity)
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
