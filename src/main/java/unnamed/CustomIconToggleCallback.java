package unnamed;

import com.edog.ELibrary;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Receives the boolean outcome of a permission request for CustomIconActivity.
 */
public final class CustomIconToggleCallback extends PermissionCallback {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODky");
    }

    public CustomIconToggleCallback(CustomIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result) {
        // The camera was allowed after asking: the photo is taken now.
        if (result) {
            activity.takePhoto();
        }
    }
}
