package unnamed;

import com.edog.ELibrary;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * ResultCallback for CustomIconActivity, kept apart from CustomIconErrorListener.
 */
public final class CustomIconResultListener implements ResultCallback {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODk1");
    }

    public CustomIconResultListener(CustomIconActivity paramCustomIconActivity) {
        this.activity = paramCustomIconActivity;
    }

    @Override
    public final void onResult(Object paramObject) {
    }
}
