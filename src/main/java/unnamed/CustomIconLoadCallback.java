/*
 * Writes straight into CustomManageActivity's shownGrid, unshownGrid and editable fields. On
 * success it caches the raw content before parsing and rebuilds both grids in list order. Both
 * handlers return false on every path.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.ixratia.ucar.custom.CustomManageActivity;
import com.ixratia.ucar.custom.CustomedIcon;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.biz.mine.trip.mapi.customicon.CustomIconResponse;

import java.util.ArrayList;

/**
 * Loads the icon layout: shown and hidden icons fill two grids, with the "+" cell after them, and
 * a failed request shows three default icons.
 */
public final class CustomIconLoadCallback extends MapiCallback<HttpMapiResponse<String>> {
    final CustomManageActivity activity;

    public CustomIconLoadCallback(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean success(HttpMapiResponse<String> response) {
        // A null response or null content returns before editable is set, so the screen keeps its
        // earlier edit state.
        if (response == null || response.getContent() == null) {
            return false;
        }
        // Editing is turned on once content arrives, even if the grid check below then returns
        // before anything is drawn.
        activity.editable = true;
        if (activity.shownGrid == null || activity.unshownGrid == null) {
            return false;
        }
        // The raw JSON is cached before parsing, so it is stored even when parsing yields null.
        PrefsUtils.putString("key_home_custom_cache", response.getContent());
        CustomIconResponse customIconResponse =
                JSON.parseObject(response.getContent(), CustomIconResponse.class);
        // Each grid is cleared even when its list is absent, so a missing list leaves that grid
        // empty.
        activity.shownGrid.removeAllViews();
        if (customIconResponse != null && customIconResponse.getDisplaySpeedyOrderList() != null) {
            for (int i = 0; i < customIconResponse.getDisplaySpeedyOrderList().size(); i++) {
                CustomIconInfo customIconInfo =
                        customIconResponse.getDisplaySpeedyOrderList().get(i);
                // sortId is the icon's index in the list as returned and starts again at 0 for
                // each grid; the third shown icon gets "2".
                customIconInfo.sortId = String.valueOf(i);
                CustomedIcon customedIcon = new CustomedIcon(activity, customIconInfo);
                activity.shownGrid.addView(customedIcon);
            }
        }
        activity.unshownGrid.removeAllViews();
        if (customIconResponse != null && customIconResponse.getDisplayNoneSpeedyOrderList() != null) {
            for (int i = 0; i < customIconResponse.getDisplayNoneSpeedyOrderList().size(); i++) {
                CustomIconInfo customIconInfo =
                        customIconResponse.getDisplayNoneSpeedyOrderList().get(i);
                customIconInfo.sortId = String.valueOf(i);
                CustomedIcon customedIcon = new CustomedIcon(activity, customIconInfo);
                activity.unshownGrid.addView(customedIcon);
            }
        }
        // The "+" cell (type 0) follows the icons: last in the shown grid while it has room, else
        // last in the hidden one; an icon made from it is shown or hidden as the cell is.
        CustomIconInfo add = new CustomIconInfo();
        add.type = CustomIconInfo.ADD;
        add.isDelete = CustomIconInfo.CAN_NOT_DELETE;
        // With the shown grid full and 5 hidden icons, the cell goes to the hidden grid with
        // sortId "5".
        boolean shown = activity.shownGrid.getChildCount() < CustomIconInfo.MAX_DISPLAY;
        add.isDisplay = shown ? CustomIconInfo.DISPLAY : CustomIconInfo.NON_DISPLAY;
        // sortId is the target grid's child count before adding, which is the next free index.
        add.sortId = String.valueOf((shown ? activity.shownGrid : activity.unshownGrid).getChildCount());
        (shown ? activity.shownGrid : activity.unshownGrid).addView(new CustomedIcon(activity, add));
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        // Here the grid check comes first, so editable is left unchanged when the grids are
        // missing.
        if (activity.shownGrid == null || activity.unshownGrid == null) {
            return false;
        }
        // editable is cleared while only the fallback icons are displayed.
        activity.editable = false;
        activity.shownGrid.removeAllViews();
        activity.unshownGrid.removeAllViews();
        // 请求失败时展示三个默认图标
        ArrayList<CustomIconInfo> iconList = new ArrayList<>();
        // The fallback icons get speedyId and sortId 0, 1 and 2, and types "1", "2" and "3" with
        // their matching names. Each has isDisplay "1" and isDelete "0".
        for (int i = 0; i < 3; i++) {
            CustomIconInfo customIconInfo = new CustomIconInfo();
            customIconInfo.speedyId = String.valueOf(i);
            customIconInfo.sortId = String.valueOf(i);
            customIconInfo.isDisplay = "1";
            customIconInfo.isDelete = "0";
            if (i == 0) {
                customIconInfo.name = activity.getString(R.string.fast_use_car);
                customIconInfo.type = "1";
            } else if (i == 1) {
                customIconInfo.name = activity.getString(R.string.index_yuyueyongche);
                customIconInfo.type = "2";
            } else {
                customIconInfo.name = activity.getString(R.string.flight_car);
                customIconInfo.type = "3";
            }
            iconList.add(customIconInfo);
        }
        // No "+" cell is added on failure, and the hidden grid stays empty.
        for (CustomIconInfo customIconInfo : iconList) {
            CustomedIcon icon = new CustomedIcon(activity, customIconInfo);
            activity.shownGrid.addView(icon);
        }
        return false;
    }
}
