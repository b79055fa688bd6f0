package unnamed;

import com.edog.ELibrary;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * ResultCallback for CustomIconActivity, kept apart from CustomIconResultListener.
 */
public final class CustomIconErrorListener implements ResultCallback {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODk2");
    }

    public CustomIconErrorListener(CustomIconActivity paramCustomIconActivity) {
        this.activity = paramCustomIconActivity;
    }

    @Override
    public final void onResult(Object paramObject) {
    }
}
