/*
 * Routes a permission result for the edit screen: a full grant runs the camera task, and any
 * refusal shows the permission dialog instead.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

public final class MyUserEditRefreshCallback extends PermissionCallback
{
    static { ELibrary.getLibrary().i1("NzUw"); }
    
    /**
     * The edit screen that receives either outcome.
     */
    final MyUserEditInfo info;
    
    public MyUserEditRefreshCallback(MyUserEditInfo info)
    {
        this.info = info;
    }
    
    /**
     * Permission result for the edit screen. One flag covers the whole request.
     */
    @Override
    public void onResult(boolean allGranted)
    {
        if (allGranted) {
            info.todoCameraTask();
        } else {
            info.showPermissionDialog();
        }
    }
}
