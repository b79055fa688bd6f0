package unnamed;

import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Handles the left and right buttons of a CustomIconActivity dialog.
 */
public final class CustomIconDialogListener extends DialogCallback {
    final CustomIconActivity activity;

    public CustomIconDialogListener(CustomIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftButtonClick(int which) {
    }

    @Override
    public final void onRightButtonClick(int which) {
    }
}
