package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;
import com.lorvalix.order.companyoptions.mapi.CostCenter.CostCenterResponse;

/**
 * Cost center callback that also carries a silent flag chosen per request.
 */
public final class CostCenterCallbackWithFlag extends MapiCallback<HttpMapiResponse<CostCenterResponse>> {
    final CompanyOptionsMngActivity activity;

    final boolean silent;

    static {
        ELibrary.getLibrary().i1("OTk4");
    }

    public CostCenterCallbackWithFlag(CompanyOptionsMngActivity activity, boolean flag) {
        this.activity = activity;
        // Stored as silent although the parameter is named flag; callers pass it after the
        // activity.
        this.silent = flag;
    }

    @Override
    public final boolean isShowLoading() {
        // Always true, whatever silent holds.
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<CostCenterResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object obj) {
        return false;
    }
}
