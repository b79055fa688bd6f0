package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.company.response.CompanyEmailBindResponse;

/**
 * Handles the email bind response. It opts in to both the toast and the loading indicator of the
 * base callback.
 */
final class CompanyEmailBindCallback extends MapiCallback<HttpMapiResponse<CompanyEmailBindResponse>> {

    final CompanyEmailSubmitListener owner;

    CompanyEmailBindCallback(CompanyEmailSubmitListener owner) {
        this.owner = owner;
    }

    static {
        ELibrary.getLibrary().i1("NTIz");
    }

    @Override
    public final boolean success(HttpMapiResponse<CompanyEmailBindResponse> bridgeEntity) {
        return false;
    }

    @Override
    public final boolean failure(boolean isInvalidState, Object errmsg) {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }
}
