/*
 * Makes a tapped card row the selected card: the row's position goes into the activity's shared
 * static selection, the list redraws, and the pay button state is checked again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;

/*
 * 银行卡列表item的点击事件
 */
public final class BankCardListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    static  {
        ELibrary.getLibrary().i1("MjQ1");
    }

    final BankCardListActivity activity;
    public BankCardListItemClickListener(BankCardListActivity bankcardlistactivity)
    {
        super();
        activity = bankcardlistactivity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row becomes the chosen card; the confirm button follows the new choice.
        BankCardListActivity.selectedIndex = position;
        // Redrawing after the index is set lets getView mark the new row checked and clear the old
        // one.
        activity.bankCardAdapter.notifyDataSetChanged();
        BankCardListActivity.isPayReady(activity);
    }
}
