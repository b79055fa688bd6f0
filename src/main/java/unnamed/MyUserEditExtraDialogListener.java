/*
 * Handles the permission dialog of the user edit screen: both buttons dismiss it, and only the
 * right one then opens the app's settings.
 */
package unnamed;

import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

public final class MyUserEditExtraDialogListener extends DialogCallback
{
    final MyUserEditInfo info;
    
    public MyUserEditExtraDialogListener(MyUserEditInfo info)
    {
        this.info = info;
    }
    
    @Override
    public void onRightButtonClick(int which)
    {
        info.permissionDialog.dismiss();
        info.openAppSettings();
    }
    
    @Override
    public void onLeftButtonClick(int which)
    {
        info.permissionDialog.dismiss();
    }
}
