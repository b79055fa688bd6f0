/*
 * Handles the discard dialog of the user edit screen: the right button leaves the screen, and the
 * left one stays on it.
 */
package unnamed;

import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

public final class MyUserEditAltDialogListener extends DialogCallback
{
    final MyUserEditInfo info;
    
    public MyUserEditAltDialogListener(MyUserEditInfo info)
    {
        this.info = info;
    }
    
    @Override
    public void onRightButtonClick(int which)
    {
        // Leave without saving the typed name.
        info.discardDialog.dismiss();
        // Dismissing before finish keeps the dialog from outliving the activity's window.
        info.finish();
    }
    
    @Override
    public void onLeftButtonClick(int which)
    {
        info.discardDialog.dismiss();
    }
}
