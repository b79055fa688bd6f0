package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.checkorder.CheckOrderResponse;

/**
 * Reply handler for the check-order request, holding the presenter it was built with.
 */
final class CheckOrderCallback extends MapiCallback<HttpMapiResponse<CheckOrderResponse>> {
    final CheckOrderPresenter presenter;

    CheckOrderCallback(CheckOrderPresenter paramCheckOrderPresenter) {
        super();
        this.presenter = paramCheckOrderPresenter;
    }

    /**
     * All four overrides return false for any input or failure flag.
     */
    @Override
    public final boolean success(HttpMapiResponse<CheckOrderResponse> paramHttpMapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean paramBoolean, Object paramObject) {
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTQz");
    }
}
