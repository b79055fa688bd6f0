/*
 * A dialog callback bound to one bank card list activity, which it keeps in a final field from
 * construction; it overrides the left, right and single button handlers of DialogCallback.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;

public final class BankCardDeleteDialogListener
    extends DialogCallback
{
    static  {
        ELibrary.getLibrary().i1("NDgz");
    }
    final BankCardListActivity activity;

    BankCardDeleteDialogListener(BankCardListActivity bankcardlistactivity)
    {
        super();
        activity = bankcardlistactivity;
    }

    public final void onLeftButtonClick(int i)
    {
    }

    public final void onRightButtonClick(int i)
    {

    }

    public final void onButtonClick(int i)
    {

    }
}
