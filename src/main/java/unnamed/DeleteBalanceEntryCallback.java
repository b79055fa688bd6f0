package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.mapi.deletememberbanlance.DeleteMemberBanlanceResponse;
import com.lorvalix.biz.mine.wallet.mode.MyUserBalanceEntry;

/**
 * 余额明细项删除请求回调函数
 */
public final class DeleteBalanceEntryCallback extends MapiCallback<HttpMapiResponse<DeleteMemberBanlanceResponse>> {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzcx");
    }

    /**
     * Holds the screen and the entry the delete request targets; success removes its row.
     */
    final MyUserBalanceDetail balanceDetail;
    final MyUserBalanceEntry entry;

    /**
     * Constructor of DeleteBalanceEntryCallback
     *
     * @param activity reference of MyUserBalanceDetail
     * @param balanceEntry MyUserBalanceEntry
     */
    public DeleteBalanceEntryCallback(final MyUserBalanceDetail activity, final MyUserBalanceEntry balanceEntry) {
        this.balanceDetail = activity;
        this.entry = balanceEntry;
    }

    /**
     * The entry is gone on the server: its row goes too, and an empty list loads again.
     */
    @Override
    public final boolean success(final HttpMapiResponse<DeleteMemberBanlanceResponse> response) {
        MyUserBalanceDetail.BalanceAdapter adapter = MyUserBalanceDetail.getAdapter(balanceDetail);
        adapter.remove(entry);
        MyUserBalanceDetail.loadIfEmpty(balanceDetail);
        return true;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object object) {
        return false;
    }

    /**
     * Always answers true.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
