/*
 * Handles the mileage delete confirmation. The left button closes without any request, while the
 * right button sends a delete request for the entry's mileage id, and its callback removes the row
 * only after the server succeeds.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.activity.MileageListActivity;
import com.lorvalix.biz.mine.vip.mapi.mileagelist.MileageListDeletRequest;
import com.lorvalix.biz.mine.vip.mode.MileageListItemInfo;

/**
 *
 * 删除里程
 *
 */
public final class MileageDeleteDialogListener extends DialogCallback
{
    static { ELibrary.getLibrary().i1("NzQ2"); }

    final MileageListActivity activity;
    final MileageListItemInfo info;

    MileageDeleteDialogListener(MileageListActivity activity, MileageListItemInfo info)
    {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onLeftButtonClick(int which)
    {
        // "Keep": the dialog closes.
    }

    @Override
    public void onRightButtonClick(int which)
    {
        // "Delete" confirmed: the entry is deleted on the server first.
        MileageListDeletRequest request = new MileageListDeletRequest();
        request.setMileageId(info.getMileageId());
        // The callback gets the same activity and entry, since it needs both to find and remove
        // the row.
        MapiRequestDispatcher.send(activity.context, request, new MileageDeleteCallback(activity, info));
    }
}
