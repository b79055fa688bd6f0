/*
 * Handles one page of drivers for MyUserDrivers. On success the page is appended to the drivers
 * already held, and the list view is refreshed with the merged list. On failure the activity's
 * pageNo is decreased by one. The request shows loading and toasts.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;
import com.lorvalix.biz.mine.more.mapi.userdriver.DriverGetHttpResponse;

import java.util.ArrayList;

public final class UserDriversGetCallback extends
        MapiCallback<HttpMapiResponse<DriverGetHttpResponse>> {
    static {
        ELibrary.getLibrary().i1("NjE3");
    }

    final MyUserDrivers activity;

    public UserDriversGetCallback(MyUserDrivers activity) {
        this.activity = activity;
    }

    @Override
    public boolean success(HttpMapiResponse<DriverGetHttpResponse> httpResponse) {
        // A further page is added after the drivers shown.
        ArrayList all = new ArrayList();
        if (MyUserDrivers.getDrivers(activity) != null) {
            all.addAll(MyUserDrivers.getDrivers(activity));
        }
        // A response with no content or no list adds nothing, but the view is still refreshed
        // below.
        if (httpResponse.getContent() != null && httpResponse.getContent().getList() != null) {
            all.addAll(httpResponse.getContent().getList());
        }
        // For example, 10 held drivers plus a page of 10 gives 20, which are both stored and
        // shown.
        MyUserDrivers.setDrivers(activity, all);
        MyUserDrivers.refreshDriverList(activity, all);
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object responseObj) {
        // For example, a failed load turns pageNo 3 back into 2.
        activity.pageNo--;
        return false;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }

    @Override
    public boolean isShowLoading() {
        return true;
    }
}
