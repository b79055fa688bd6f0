/*
 * Handles a tap on a card row's delete area by opening a two-button confirm dialog whose right
 * button unbinds the card at the row's position.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;

/*
 * 银行卡列表item的点击事件
 */
final class BankcardItemClickListener implements android.view.View.OnClickListener {
    static  {
        ELibrary.getLibrary().i1("MjQz");
    }

    final BankcardListAdapter adapter;

    final int position;

    final BankcardInfoEntry entry;

    BankcardItemClickListener(BankcardListAdapter bankcardlistadapter, BankcardInfoEntry bankcardinfoentry, int i)
    {
        super();
        adapter = bankcardlistadapter;
        entry = bankcardinfoentry;
        position = i;
    }

    /** The row's delete part: asks before the card is unbound (BankCardUnbindDialogListener). */
    public final void onClick(View view)
    {
        // The clicked view must belong to a BankCardListActivity, since its context is cast to
        // one; the adapter inflates rows from its own context.
        BankCardListActivity activity = (BankCardListActivity) view.getContext();
        DialogBuilder builder = DialogBuilder.createTwoButtons(activity.getString(R.string.delete_bankcard_info),
                activity.getString(R.string.action_cancel), activity.getString(R.string.action_delete));
        // The dialog is kept in the activity's myDialog field; cancel sits on the left and delete
        // on the right, the side that unbinds.
        activity.myDialog = new ChoiceDialogBuilder().createDialog(activity, builder, new BankCardUnbindDialogListener(activity, position));
    }
}
