/*
 * Applies a successful unbind to the bank card list page: the card at the given position leaves
 * the shared list, the selection index shifts to match, the swipe list is resized to its rows, and
 * the add button returns when fewer than five cards remain. A failure changes nothing here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;
import com.lorvalix.basecommon.pay.mapi.unbindCreditcard.UnbindCreditcardResponse;

public final class BankCardUnbindCallback extends MapiCallback<HttpMapiResponse<UnbindCreditcardResponse>> {
    /*
     * 解绑银行卡处理类
     */
    static  {
        ELibrary.getLibrary().i1("NDg1");
    }

    public BankCardUnbindCallback(BankCardListActivity activity, int aPosition)
    {
        super();
        this.activity = activity;
        position = aPosition;
    }

    /** The card leaves the list; the choice, the list's height and the add button follow. */
    public final boolean success(HttpMapiResponse<UnbindCreditcardResponse> response)
    {
        activity.bankCards.remove(position);
        // Only a selection at or after the removed row moves: selected 3 with row 1 removed
        // becomes 2, selected 1 with row 1 removed becomes -1 (none), selected 0 is kept.
        if (BankCardListActivity.selectedIndex >= position) {
            BankCardListActivity.selectedIndex = BankCardListActivity.selectedIndex == position ? -1 : BankCardListActivity.selectedIndex - 1;
        }
        activity.bankCardAdapter.notifyDataSetChanged();
        ViewGroup.LayoutParams lp = activity.swipeLayout.getLayoutParams();
        // The list gets a fixed height of one item height per card, e.g. three cards make it three
        // item heights tall.
        lp.height = BankCardListActivity.itemHeight * activity.bankCardAdapter.getCount();
        activity.swipeLayout.setLayoutParams(lp);
        if (activity.bankCards.size() < 5) {
            activity.addButton.setVisibility(View.VISIBLE);
            activity.addButton.setOnClickListener(activity);
            activity.addButton.setImageResource(R.drawable.icon_add);
        }
        BankCardListActivity.isPayReady(activity);
        return false;
    }

    public final boolean failure(boolean networkError, Object object)
    {
        return false;
    }

    final BankCardListActivity activity;
    final int position;
}
