/*
 * Completes an update of one user field. When the server answers true, the screen is told the
 * field type and new value; any other answer, or a failure, changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

public final class MyUserNameUpdateCallback extends MapiCallback<HttpMapiResponse<Boolean>>
{
    static { ELibrary.getLibrary().i1("NzQ4"); }
    
    final MyUserEditInfo info;
    final String type;
    final String value;
    
    /**
     * The second argument is stored as type and the third as value, so call sites must keep
     * that order.
     */
    public MyUserNameUpdateCallback(MyUserEditInfo info, String type, String value)
    {
        this.info = info;
        this.type = type;
        this.value = value;
    }
    
    @Override
    public boolean isShowToast()
    {
        return true;
    }
    
    @Override
    public boolean success(HttpMapiResponse<Boolean> mapiResponse)
    {
        // Boolean.TRUE.equals treats a null content as false without throwing, so only an explicit
        // true updates the screen.
        if (Boolean.TRUE.equals(mapiResponse.getContent())) {
            info.onInfoUpdated(type, value);
        }
        return false;
    }
    
    @Override
    public boolean failure(boolean networkError, Object bizError)
    {
        return false;
    }
}
