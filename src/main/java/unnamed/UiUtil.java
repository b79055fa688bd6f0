package unnamed;

import android.content.Context;
import android.widget.Toast;
import android.support.annotation.IdRes;

import com.edog.ELibrary;

public final class UiUtil {

    static {
        ELibrary.getLibrary().i1("ODc1");
    }

    public static void showMessage(Context context, String info, boolean fastShow) {
        Toast.makeText(context, info, fastShow ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /**
     * Callers pass a string resource (share succeeded, cancelled, nothing to share): it is shown
     * as a short toast.
     */
    public static void hideView(Context activity, @IdRes int viewId) {
        Toast.makeText(activity, viewId, Toast.LENGTH_SHORT).show();
    }
}
