/*
 * Finishes a mileage deletion once the server accepts it: the entry leaves the list adapter, and
 * the screen reloads if the list is then empty.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.MileageListActivity;
import com.lorvalix.biz.mine.vip.mode.MileageListItemInfo;

public final class MileageDeleteCallback extends MapiCallback<HttpMapiResponse<String>>
{
    static { ELibrary.getLibrary().i1("NzQ1"); }

    final MileageListActivity activity;
    final MileageListItemInfo info;

    MileageDeleteCallback(MileageListActivity activity, MileageListItemInfo info)
    {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public boolean success(HttpMapiResponse<String> mapiResponse)
    {
        // Removal waits for this success, so a failed request leaves the entry shown; both
        // handlers return false.
        MileageListActivity.getAdapter(activity).remove(info);
        MileageListActivity.reloadIfEmpty(activity);
        return false;
    }

    @Override
    public boolean failure(boolean networkError, Object bizError)
    {
        return false;
    }
}
