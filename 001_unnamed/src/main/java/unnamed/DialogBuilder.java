package unnamed;

import com.edog.ELibrary;

import java.util.LinkedHashMap;

public final class DialogBuilder {
    public int iconRes;
    public String title;
    public String message;
    public String positiveText;
    public String neutralText;
    public String negativeText;
    public int style;
    public String tag;
    public boolean cancelable;
    public boolean dismissable;
    public int gravity;
    /**
     * Package-private. LinkedHashMap keeps insertion order, so extras come back in the order they
     * were added.
     */
    LinkedHashMap<String, String> extras;

    /**
     * Defaults are no icon, cancelable, not dismissable and gravity 0. Text fields and style keep
     * Java defaults (null and 0) until assigned.
     */
    public DialogBuilder() {
        this.iconRes = 0;
        this.cancelable = true;
        this.dismissable = false;
        this.gravity = 0;
    }

    public static DialogBuilder createMessage(String cancelText, String talkText) {
        return null;
    }

    public static DialogBuilder createTwoButtons(String leftIcon, String leftText, String rightText) {
        return null;
    }

    public static DialogBuilder createThreeButtons(String leftText, String middleText, String rightText, String dismissText) {
        return null;
    }

    public static DialogBuilder createConfirm(String leftIcon, String title, String okText, String cancelText) {
        return null;
    }

    public static DialogBuilder createWithExtras(String iconPath, String title, String subtitle, String okText, LinkedHashMap<String, String> buttons) {
        return null;
    }

    public static DialogBuilder createWithTip(String badge, String leftIcon, String title, String subtitle) {
        return null;
    }

    static {
        // Runs once when the class first loads, before any factory method is called.
        ELibrary.getLibrary().i1("MjIw");
    }
}
