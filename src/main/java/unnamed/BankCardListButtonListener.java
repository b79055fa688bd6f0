/*
 * Another dialog callback for the bank card list page: it remembers the activity it was made for
 * and overrides the left, right and single button handlers of DialogCallback.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;

/*
 * 银行卡列表页对话框的按钮事件
 */
public final class BankCardListButtonListener
    extends DialogCallback {
    static  {
        ELibrary.getLibrary().i1("NDgx");
    }

    final BankCardListActivity activity;
    BankCardListButtonListener(BankCardListActivity bankcardlistactivity)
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
