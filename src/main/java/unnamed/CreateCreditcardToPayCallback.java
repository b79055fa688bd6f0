/*
 * Callback for a request answered with a ToPayResponse, tied to one MyUserCreateCreditcard screen.
 * Success and failure both return false at once without reading the response or touching the
 * screen. isShowToast is not overridden here, so MapiCallback's own version applies.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

public final class CreateCreditcardToPayCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {
    final MyUserCreateCreditcard activity;

    static {
        ELibrary.getLibrary().i1("Nzg4");
    }

    public CreateCreditcardToPayCallback(final MyUserCreateCreditcard threadActivity) {
        super();
        this.activity = threadActivity;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }

    @Override
    public final boolean success(final HttpMapiResponse<ToPayResponse> httpMapiResponse) {
        return false;
    }
}
