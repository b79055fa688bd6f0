package unnamed;

import android.app.Activity;
import android.content.Intent;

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
        // The passenger picker's answer, taken as its request 10145.
        if (paramObject instanceof Intent) {
            this.activity.onActivityResult(10145, Activity.RESULT_OK, (Intent) paramObject);
        }
    }
}
