/*
 * Text response callback that reads nothing: success and failure both return false untouched, and
 * isShowLoading answers false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseTextResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class BaseTextCallback extends MapiCallback<HttpMapiResponse<BaseTextResponse>> {
    static {
        ELibrary.getLibrary().i1("NTg=");
    }

    @Override
    public final boolean success(HttpMapiResponse<BaseTextResponse> httpMapiResponse) {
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
