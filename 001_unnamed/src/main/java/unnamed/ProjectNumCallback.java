package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsMngActivity;
import com.lorvalix.order.companyoptions.mapi.ProjectNum.ProjectNumResponse;

/**
 * Response callback for the project number request, holding the activity it reports to.
 */
public final class ProjectNumCallback extends MapiCallback<HttpMapiResponse<ProjectNumResponse>> {
    final CompanyOptionsMngActivity activity;

    static {
        // Runs once at class initialisation, before the first callback is built.
        ELibrary.getLibrary().i1("OTky");
    }

    public ProjectNumCallback(CompanyOptionsMngActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowLoading() {
        // Always true for every request made with this callback.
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
