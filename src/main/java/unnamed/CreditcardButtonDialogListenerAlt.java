/*
 * A second dialog callback for the credit card screen with the same shape: it keeps the screen in
 * a field, and none of its three handlers touches it or the index.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;

public final class CreditcardButtonDialogListenerAlt extends DialogCallback
{
    static { ELibrary.getLibrary().i1("NzU2"); }
    
    final CreditcardActivity activity;
    
    public CreditcardButtonDialogListenerAlt(CreditcardActivity activity)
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
