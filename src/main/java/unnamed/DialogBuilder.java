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
    /** 3: title and message in a layout of their own; 4: a picture above the message (createConfirm). */
    public int style;
    public String tag;
    public boolean cancelable;
    public boolean dismissable;
    public int gravity;
    /**
     * Kind of dialog, as the caller numbers it (6: cancel fee, 7: modify pick-up place).
     */
    public int type;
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

    /** A message with one button. */
    public static DialogBuilder createMessage(String message, String buttonText) {
        DialogBuilder builder = new DialogBuilder();
        builder.message = message;
        builder.neutralText = buttonText;
        return builder;
    }

    /** A title and a message with one OK button. */
    public static DialogBuilder create(String title, String message) {
        DialogBuilder builder = new DialogBuilder();
        builder.title = title;
        builder.message = message;
        return builder;
    }

    /** A message with a left and a right button. */
    public static DialogBuilder createTwoButtons(String message, String leftText, String rightText) {
        DialogBuilder builder = createMessage(message, null);
        builder.negativeText = leftText;
        builder.positiveText = rightText;
        return builder;
    }

    /** A title and a message with a left and a right button. */
    public static DialogBuilder createThreeButtons(String title, String message, String leftText, String rightText) {
        DialogBuilder builder = createTwoButtons(message, leftText, rightText);
        builder.title = title;
        return builder;
    }

    /** Like createThreeButtons, with a picture above the message. */
    public static DialogBuilder createConfirm(String title, String message, String leftText, String rightText) {
        DialogBuilder builder = createThreeButtons(title, message, leftText, rightText);
        builder.style = 4;
        return builder;
    }

    /** Like createThreeButtons, plus one choice per extra (key to label). */
    public static DialogBuilder createWithExtras(String title, String message, String leftText, String rightText, LinkedHashMap<String, String> options) {
        DialogBuilder builder = createThreeButtons(title, message, leftText, rightText);
        builder.extras = options;
        return builder;
    }

    public static DialogBuilder createWithTip(String badge, String leftIcon, String title, String subtitle) {
        return null;
    }

    static {
        // Runs once when the class first loads, before any factory method is called.
        ELibrary.getLibrary().i1("MjIw");
    }
}
