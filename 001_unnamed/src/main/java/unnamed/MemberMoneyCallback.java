package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.activity.RechargeActivity;
import com.lorvalix.biz.mine.wallet.mapi.membermoney.MemberMoneyResponse;

/**
 * Callback for the member money request from RechargeActivity. Failure and success both return
 * false without reading their arguments.
 */
public final class MemberMoneyCallback extends MapiCallback<HttpMapiResponse<MemberMoneyResponse>> {
    final RechargeActivity activity;

    static {
        ELibrary.getLibrary().i1("Nzk2");
    }

    public MemberMoneyCallback(final RechargeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean failure(final boolean b, final Object o) {
        return false;
    }

    @Override
    public final boolean success(final HttpMapiResponse<MemberMoneyResponse> httpMapiResponse) {
        return false;
    }
}
