package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.MileageListActivity;
import com.lorvalix.biz.mine.vip.mapi.mileagelist.MileageIncrementResponse;

/**
 * Response callback for the mileage increment request. It holds the list activity so the result
 * can be applied to that screen.
 */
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
        return false;
    }
    
    @Override
    public boolean failure(boolean showError, Object bizError)
    {
        return false;
    }
}
