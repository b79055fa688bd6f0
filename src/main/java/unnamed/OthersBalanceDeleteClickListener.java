/*
 * Click listener for a row's delete control in the recharge-for-others detail list. It asks in a
 * two-button dialog whether to delete the entry at its position, and passes that entry to
 * RechargeDeleteDialogListener.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserRechargeForOthersDetail;
import com.lorvalix.biz.mine.wallet.mode.MyUserRechargeForOtherEntry;
import com.ixratia.ucar.pilot.R;

public class OthersBalanceDeleteClickListener implements View.OnClickListener {
    final MyUserRechargeForOthersDetail.DetailAdapter adapter;

    /**
     * Fixed when the listener is made; the entry is looked up by this position only when the click
     * happens, so the adapter's contents at that moment decide which record is offered.
     */
    final int position;

    public OthersBalanceDeleteClickListener(final MyUserRechargeForOthersDetail.DetailAdapter adapter, final int n) {
        super();
        this.adapter = adapter;
        this.position = n;
    }

    @Override
    public void onClick(final View view) {
        // The adapter's context is cast, so the adapter must have been created with the detail
        // screen; any other context throws ClassCastException.
        final MyUserRechargeForOthersDetail detail = (MyUserRechargeForOthersDetail) this.adapter.getContext();
        final MyUserRechargeForOtherEntry myUserRechargeForOtherEntry = this.adapter.getItem(this.position);
        final DialogBuilder twoButtons = DialogBuilder.createTwoButtons(detail.getResources().getString(R.string.are_yout_sure_todelete_theDetail),
                detail.getResources().getString(R.string.no_delete), detail.getResources().getString(R.string.yes_delete));
        // The dialog is stored in the screen's myDialog field, replacing any earlier one.
        detail.myDialog = new ChoiceDialogBuilder().createDialog(detail.context, twoButtons, new RechargeDeleteDialogListener(detail, myUserRechargeForOtherEntry));
    }
}
