/*
 * Answers the delete dialog opened by OthersBalanceDeleteClickListener for one record. The left
 * button's handler is empty, so that choice leaves the record alone; the right one passes the
 * screen and the entry to deleteRecharge.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserRechargeForOthersDetail;
import com.lorvalix.biz.mine.wallet.mode.MyUserRechargeForOtherEntry;

public final class RechargeDeleteDialogListener extends DialogCallback {
    final MyUserRechargeForOthersDetail detail;

    final MyUserRechargeForOtherEntry entry;

    static {
        ELibrary.getLibrary().i1("Nzkx");
    }

    /**
     * The constructor is package-private, and the entry stays fixed for as long as the dialog is
     * open.
     */
    RechargeDeleteDialogListener(final MyUserRechargeForOthersDetail detail, final MyUserRechargeForOtherEntry entry) {
        super();
        this.detail = detail;
        this.entry = entry;
    }

    @Override
    public final void onLeftButtonClick(final int n) {
    }

    @Override
    public final void onRightButtonClick(final int n) {
        // The right button (delete) deletes the record the dialog was opened for.
        MyUserRechargeForOthersDetail.deleteRecharge(detail, entry);
    }
}
