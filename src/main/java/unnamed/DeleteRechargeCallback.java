/*
 * Callback for the delete request for one recharge-for-others record, made with the detail screen
 * and the entry to remove. On success it removes that entry from the screen's adapter, then calls
 * the screen's stopLoadingIfEmpty and returns true. Failure returns false with no change, and
 * isShowToast returns true.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserRechargeForOthersDetail;
import com.lorvalix.biz.mine.wallet.mapi.deleterechargeother.DeleteRechargeOtherResponse;
import com.lorvalix.biz.mine.wallet.mode.MyUserRechargeForOtherEntry;

public final class DeleteRechargeCallback extends MapiCallback<HttpMapiResponse<DeleteRechargeOtherResponse>> {
    final MyUserRechargeForOthersDetail detail;

    final MyUserRechargeForOtherEntry entry;

    static {
        ELibrary.getLibrary().i1("Nzky");
    }

    public DeleteRechargeCallback(final MyUserRechargeForOthersDetail detail, final MyUserRechargeForOtherEntry entry) {
        super();
        this.detail = detail;
        this.entry = entry;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(final HttpMapiResponse<DeleteRechargeOtherResponse> httpMapiResponse) {
        // The record is gone on the server: its row goes too.
        MyUserRechargeForOthersDetail.getAdapter(detail).remove(entry);
        // Called after the removal so it sees the list without this entry.
        MyUserRechargeForOthersDetail.stopLoadingIfEmpty(detail);
        return true;
    }
}
