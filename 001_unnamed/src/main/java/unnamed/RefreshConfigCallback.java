package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseRuleResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Callback for the base rule response. It holds the RefreshConfig it was created for.
 */
final class RefreshConfigCallback extends MapiCallback<HttpMapiResponse<BaseRuleResponse>> {
    final RefreshConfig config;

    static {
        // Runs once when the class first loads.
        ELibrary.getLibrary().i1("Mzk=");
    }

    RefreshConfigCallback(RefreshConfig refreshConfig) {
        this.config = refreshConfig;
    }

    @Override
    public final boolean success(final HttpMapiResponse<BaseRuleResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(final boolean b, final Object o) {
        return false;
    }

    /**
     * Overrides isShowLoading rather than isShowToast, unlike the screen callbacks.
     */
    @Override
    public final boolean isShowLoading() {
        return false;
    }
}
