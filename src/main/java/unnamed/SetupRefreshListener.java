package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserSetup;

/**
 * Result listener for refreshing settings on MyUserSetup; the result arrives as a plain Object.
 */
public final class SetupRefreshListener implements ResultCallback {
    static {
        ELibrary.getLibrary().i1("NjM4");
    }

    final MyUserSetup activity;

    public SetupRefreshListener(MyUserSetup activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The end of the quiet hours was picked: shown, then saved with the other settings.
        MyUserSetup.getEndTimeView(activity).setText(String.valueOf(result));
        MyUserSetup.saveCurrentSettings(activity, new SetupRefreshCallback(this));
    }
}
