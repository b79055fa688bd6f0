/*
 * Listens to the no-accept box on MyUserSetup. While the page's setting flag is on, every change
 * saves the current settings, and SetupSwitchCallbackD receives the new checked state so it can
 * turn the box back if the save fails.
 */
package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserSetup;

public final class SetupSwitchListenerD implements CompoundButton.OnCheckedChangeListener {
    static {
        ELibrary.getLibrary().i1("NjMz");
    }

    final MyUserSetup activity;

    public SetupSwitchListenerD(MyUserSetup activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change made by the page itself (restoring a box) is not sent again.
        if (!MyUserSetup.getSettingFlag(activity)) {
            return;
        }
        MyUserSetup.saveCurrentSettings(activity, new SetupSwitchCallbackD(this, isChecked));
    }
}
