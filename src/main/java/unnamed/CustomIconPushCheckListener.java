package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Reacts to the push checkbox in CustomIconActivity. The boolean argument is the new checked
 * state.
 */
public final class CustomIconPushCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODk0");
    }

    public CustomIconPushCheckListener(CustomIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Whether the icon's orders may be shared with other riders.
        CustomIconActivity.getIconInfo(activity).acceptCooperation = isChecked;
    }
}
