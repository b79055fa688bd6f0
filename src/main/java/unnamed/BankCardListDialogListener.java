/*
 * Handles the single button of a bank card list dialog; whether that click also closes the card
 * list activity is fixed by the flag given at construction.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;

/*
 * 银行卡列表页对话框的按钮事件
 */
public final class BankCardListDialogListener
    extends DialogCallback
{
    static  {
        ELibrary.getLibrary().i1("NDgy");
    }

    final BankCardListActivity activity;
    final boolean flag;
    public BankCardListDialogListener(BankCardListActivity bankcardlistactivity, boolean finish)
    {
        super();    
        activity = bankcardlistactivity;
        // Set once by whoever builds the dialog; false leaves the page open after the click.
        flag = finish;
    }

    public final void onLeftButtonClick(int i)
    {

    }

    public final void onRightButtonClick(int i)
    {

    }

    public final void onButtonClick(int i)
    {
        // The dialog's one button: a finished payment also closes the card list page.
        if (flag) {
            activity.finish();
        }
    }
}
