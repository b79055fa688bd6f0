/*
 * Handles the sex choice dialog: each button dismisses the dialog first, then the right button
 * saves code 2 and the left one saves code 1.
 */
package unnamed;

import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

public final class MyUserEditDialogListener extends DialogCallback
{
    final MyUserEditInfo info;
    
    public MyUserEditDialogListener(MyUserEditInfo info)
    {
        this.info = info;
    }
    
    @Override
    public void onRightButtonClick(int which)
    {
        info.sexDialog.dismiss();
        info.saveSex(2);
    }
    
    @Override
    public void onLeftButtonClick(int which)
    {
        info.sexDialog.dismiss();
        info.saveSex(1);
    }
}
