/*
 * Save prompt for UserPreferenceActivity. The left button discards the changes by closing the
 * screen; the right button submits them.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;

public final class PreferenceDialogListener extends DialogCallback {
    static {
        ELibrary.getLibrary().i1("NjQy");
    }

    final UserPreferenceActivity activity;

    public PreferenceDialogListener(UserPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(int position) {
        // Give up: the changes are dropped and the screen closes.
        activity.finish();
    }

    @Override
    public void onRightButtonClick(int position) {
        // The screen is not closed here; whether it closes depends on what happens after the
        // submit.
        UserPreferenceActivity.submitPreferences(activity);
    }
}
