package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;

/**
 * Focus change handler bound to the detail activity: editing the name turns the right button into
 * the save (complete) action.
 */
public final class FamilyAccountDetailFocusListener implements View.OnFocusChangeListener {
    static {
        ELibrary.getLibrary().i1("NTM2");
    }

    final FamilyAccountDetailActivity activity;

    public FamilyAccountDetailFocusListener(FamilyAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            FamilyAccountDetailActivity.updateTopButton(activity, true);
        }
    }
}
