package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseInfoResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class BaseInfoCallback extends MapiCallback<HttpMapiResponse<BaseInfoResponse>> {
    final BaseDataManager base;

    static {
        ELibrary.getLibrary().i1("NTM=");
    }

    BaseInfoCallback(BaseDataManager base) {
        this.base = base;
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
    public final boolean failure(boolean z, Object obj) {
        return false;
    }
}
