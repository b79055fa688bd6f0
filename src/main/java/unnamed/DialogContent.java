package unnamed;

/**
 * Title, message, button texts and an optional link of a two-button dialog; toBuilder gives the
 * DialogBuilder that ChoiceDialogBuilder shows. The left button is the negative one.
 */
public final class DialogContent {
    public String title;
    public String message;
    public String negativeText;
    public String positiveText;
    /**
     * Page opened by the dialog's link, handed to DialogCallback.onUrlClick.
     */
    public String url;

    private DialogContent() {
    }

    public static DialogContent create(String message, String negativeText, String positiveText) {
        return create(null, message, negativeText, positiveText);
    }

    public static DialogContent create(String title, String message, String negativeText, String positiveText) {
        DialogContent content = new DialogContent();
        content.title = title;
        content.message = message;
        content.negativeText = negativeText;
        content.positiveText = positiveText;
        return content;
    }

    /**
     * A dialog whose message is a link to url.
     */
    public static DialogContent createWithLink(String message, String negativeText, String positiveText, String url) {
        DialogContent content = create(null, message, negativeText, positiveText);
        content.url = url;
        return content;
    }

    public static DialogContent of(String message, String negativeText, String positiveText) {
        return create(null, message, negativeText, positiveText);
    }

    public final DialogBuilder toBuilder() {
        DialogBuilder builder = new DialogBuilder();
        builder.title = title;
        builder.message = message;
        builder.negativeText = negativeText;
        builder.positiveText = positiveText;
        if (url != null) {
            builder.tag = url;
        }
        return builder;
    }
}
