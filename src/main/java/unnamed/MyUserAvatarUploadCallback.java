/*
 * Finishes an avatar upload for the user edit screen. On success it passes the local image path,
 * not any field of the response, to the screen; on failure it does nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;
import com.lorvalix.biz.mine.vip.mapi.userinfo.MyUserUploadImgResponse;

/** 
 * 上传图片回调
 */
public final class MyUserAvatarUploadCallback extends MapiCallback<HttpMapiResponse<MyUserUploadImgResponse>>
{
    static { ELibrary.getLibrary().i1("NzQ5"); }
    
    final MyUserEditInfo info;
    final String imagePath;
    
    public MyUserAvatarUploadCallback(MyUserEditInfo info, String imagePath)
    {
        this.info = info;
        this.imagePath = imagePath;
    }
    
    @Override
    public boolean success(HttpMapiResponse<MyUserUploadImgResponse> mapiResponse)
    {
        // The path comes from the constructor, so each upload needs its own callback.
        info.onAvatarUploaded(imagePath);
        return false;
    }
    
    @Override
    public boolean failure(boolean networkError, Object bizError)
    {
        return false;
    }
}
