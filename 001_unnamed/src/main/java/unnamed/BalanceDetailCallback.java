package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.BalanceDetailResponse;

/**
 * 余额明细请求回调函数
 */
public final class BalanceDetailCallback extends MapiCallback<HttpMapiResponse<BalanceDetailResponse>> {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("NzY4");
    }

    final MyUserBalanceDetail balanceDetail;

    /**
     * Constructor of BalanceDetailCallback
     *
     * @param activity reference of MyUserBalanceDetail
     */
    public BalanceDetailCallback(final MyUserBalanceDetail activity) {
        this.balanceDetail = activity;
    }

    /**
     * Returns false whatever the response holds. Neither the response nor the screen field is
     * read.
     */
    @Override
    public final boolean success(final HttpMapiResponse<BalanceDetailResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(final boolean flag, final Object obj) {
        return false;
    }

    /**
     * Always answers true for this callback.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}
