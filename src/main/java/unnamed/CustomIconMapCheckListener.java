package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Reacts to the map checkbox in CustomIconActivity. The boolean argument is the new checked state.
 */
public final class CustomIconMapCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODkz");
    }

    public CustomIconMapCheckListener(CustomIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked: the icon opens the order preview first (isPre 1); unchecked: it orders at once.
        CustomIconActivity.getIconInfo(activity).isPre = isChecked ? "1" : "0";
    }
}
