package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class MessageHelper {
    static {
        ELibrary.getLibrary().i1("MjM1");
    }

    /**
     * Title and message are resource ids, while the button and chat labels are plain strings.
     */
    public static void showMessageFull(Context context, int title, int message, String confirmBtn, boolean hasCancel, String cancelBtn, String chatText, boolean cancelable) {
    }

    public static void showMessage(Context context, int title, int message, String confirmBtn, boolean cancelable) {
    }

    public static void showTip(Context context, int message) {
    }

}
