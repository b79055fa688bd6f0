package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;

/**
 * Two-button dialog listener for the credit card screen. Left and right clicks arrive separately.
 */
public final class CreditcardDialogListener extends DialogCallback
{
    static { ELibrary.getLibrary().i1("NzU0"); }
    
    final CreditcardActivity activity;
    
    public CreditcardDialogListener(CreditcardActivity activity)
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
}
