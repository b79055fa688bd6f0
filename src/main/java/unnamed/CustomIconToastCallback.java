package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.CustomIconActivity;

/**
 * Response callback of any payload type for CustomIconActivity; isShowToast always returns true.
 */
public final class CustomIconToastCallback extends MapiCallback<HttpMapiResponse<?>> {
    final CustomIconActivity activity;

    static {
        ELibrary.getLibrary().i1("ODk3");
    }

    public CustomIconToastCallback(CustomIconActivity paramCustomIconActivity) {
        this.activity = paramCustomIconActivity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // Saved: the caller hears RESULT_OK and the page closes.
        activity.setResult(android.app.Activity.RESULT_OK);
        CustomIconActivity.finishActivity(activity);
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
