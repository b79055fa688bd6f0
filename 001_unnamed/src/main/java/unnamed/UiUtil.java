package unnamed;

import android.content.Context;
import android.support.annotation.IdRes;

import com.edog.ELibrary;

public final class UiUtil {

    static {
        ELibrary.getLibrary().i1("ODc1");
    }

    public static void showMessage(Context context, String info, boolean fastShow) {
    }

    public static void hideView(Context activity, @IdRes int viewId) {
    }
}
