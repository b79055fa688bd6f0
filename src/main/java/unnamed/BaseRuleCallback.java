/*
 * Rule response callback that ignores both outcomes: success and failure return false without
 * touching the response, and isShowLoading answers false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseRuleResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class BaseRuleCallback extends MapiCallback<HttpMapiResponse<BaseRuleResponse>> {
    static {
        ELibrary.getLibrary().i1("NTc=");
    }

    @Override
    public final boolean success(HttpMapiResponse<BaseRuleResponse> httpMapiResponse) {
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
