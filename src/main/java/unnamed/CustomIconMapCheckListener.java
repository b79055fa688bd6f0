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

    public CustomIconMapCheckListener(CustomIconActivity paramCustomIconActivity) {
        this.activity = paramCustomIconActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // Checked: the icon opens the order preview first (isPre 1); unchecked: it orders at once.
        CustomIconActivity.getIconInfo(activity).isPre = paramBoolean ? "1" : "0";
    }
}
