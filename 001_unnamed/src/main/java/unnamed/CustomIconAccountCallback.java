package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.getaccount.GetAccountListResponse;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Account-list response callback for CustomIconActivity. Both display hooks return true on every
 * request.
 */
public final class CustomIconAccountCallback extends MapiCallback<HttpMapiResponse<GetAccountListResponse>> {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODkx");
    }

    public CustomIconAccountCallback(CustomIconActivity paramCustomIconActivity) {
        this.activity = paramCustomIconActivity;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<GetAccountListResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean paramBoolean, Object paramObject) {
        return false;
    }
}
