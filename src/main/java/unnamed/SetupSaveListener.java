package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserSetup;

/**
 * Result listener for saving settings on MyUserSetup; the result arrives untyped.
 */
public final class SetupSaveListener implements ResultCallback {
    static {
        ELibrary.getLibrary().i1("NjM2");
    }

    final MyUserSetup activity;

    public SetupSaveListener(MyUserSetup activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The start of the quiet hours was picked: shown, then saved with the other settings.
        MyUserSetup.getStartTimeView(activity).setText(String.valueOf(result));
        MyUserSetup.saveCurrentSettings(activity, new SetupSaveCallback(this));
    }
}
