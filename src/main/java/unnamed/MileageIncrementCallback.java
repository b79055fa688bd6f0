/*
 * Reads the mileage increment that the server returns for the mileage list and shows it as a toast
 * when it is positive; failures are dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.MileageListActivity;
import com.lorvalix.biz.mine.vip.mapi.mileagelist.MileageIncrementResponse;

public final class MileageIncrementCallback extends MapiCallback<HttpMapiResponse<MileageIncrementResponse>>
{
    static { ELibrary.getLibrary().i1("NzQ0"); }
    
    final MileageListActivity activity;
    
    public MileageIncrementCallback(MileageListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean success(HttpMapiResponse<MileageIncrementResponse> mapiResponse)
    {
        // The mileage added since the list was last seen is announced once.
        String increment = mapiResponse.getContent().getIncrementMileage();
        // isEmpty covers null and the empty string. For example, 12.5 shows 新增里程12.5公里, 0 or -3
        // shows nothing, and text that is not a number makes parseDouble throw.
        if (!TextUtils.isEmpty(increment) && Double.parseDouble(increment) > 0) {
            activity.showToast("新增里程" + increment + "公里");
        }
        return false;
    }
    
    @Override
    public boolean failure(boolean networkError, Object bizError)
    {
        return false;
    }
}
