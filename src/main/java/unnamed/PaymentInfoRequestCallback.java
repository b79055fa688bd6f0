/*
 * Callback for a text request of PaymentInfo: success and failure do nothing and return false, and
 * isShowLoading reports false so no loading view is asked for.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseTextResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class PaymentInfoRequestCallback extends MapiCallback<HttpMapiResponse<BaseTextResponse>> {
    final PaymentInfo info;

    static {
        // Runs once when the class loads.
        ELibrary.getLibrary().i1("NDI=");
    }

    PaymentInfoRequestCallback(PaymentInfo paymentInfo) {
        this.info = paymentInfo;
    }

    @Override
    public final boolean success(final HttpMapiResponse<BaseTextResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }
}
