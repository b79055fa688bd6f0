/*
 * Request callback that does nothing with either outcome: success and failure both return false
 * without reading anything, and isShowLoading answers false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseInfoResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class BaseInfoSilentCallback extends MapiCallback<HttpMapiResponse<BaseInfoResponse>> {
    static {
        ELibrary.getLibrary().i1("NTY=");
    }

    @Override
    public final boolean success(HttpMapiResponse<BaseInfoResponse> httpMapiResponse) {
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
