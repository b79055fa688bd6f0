/*
 * Listens to the no-disturb box on MyUserSetup. While the setting flag is on, every change saves
 * the current settings, and SetupSwitchCallbackC gets the new state: it shows or hides the time
 * rows on success, or turns the box back if the save fails.
 */
package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserSetup;

public final class SetupSwitchListenerC implements CompoundButton.OnCheckedChangeListener {
    static {
        ELibrary.getLibrary().i1("NjMx");
    }

    final MyUserSetup activity;

    public SetupSwitchListenerC(MyUserSetup activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change made by the page itself (restoring a box) is not sent again.
        if (!MyUserSetup.getSettingFlag(activity)) {
            return;
        }
        MyUserSetup.saveCurrentSettings(activity, new SetupSwitchCallbackC(this, isChecked));
    }
}
