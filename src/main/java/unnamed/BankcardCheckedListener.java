/*
 * Checks again whether payment may start each time the compound button it is attached to changes;
 * the isChecked value itself is not used here.
 */
package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;

/*
 * 银行卡列表的选中状态监听
 */
public final class BankcardCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    static  {
        ELibrary.getLibrary().i1("MjQ0");
    }

    final BankCardListActivity activity;
    public BankcardCheckedListener(BankCardListActivity bankcardlistactivity)
    {
        super();
        activity = bankcardlistactivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The confirm button follows the protocol box.
        BankCardListActivity.isPayReady(activity);
    }
}
