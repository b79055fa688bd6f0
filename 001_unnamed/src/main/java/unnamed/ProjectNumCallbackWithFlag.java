package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;
import com.lorvalix.order.companyoptions.mapi.ProjectNum.ProjectNumResponse;

/**
 * Project number callback that also carries a silent flag chosen per request.
 */
public final class ProjectNumCallbackWithFlag extends MapiCallback<HttpMapiResponse<ProjectNumResponse>> {
    final CompanyOptionsMngActivity activity;

    final boolean silent;

    static {
        ELibrary.getLibrary().i1("OTk3");
    }

    public ProjectNumCallbackWithFlag(CompanyOptionsMngActivity activity, boolean flag) {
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
    public final boolean success(HttpMapiResponse<ProjectNumResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean flag, Object obj) {
        return false;
    }
}
