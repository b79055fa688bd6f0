package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;

import com.ixratia.ucar.pilot.R;

/**
 * Text helpers of the pages: null-safe strings, the server's markup ("$"-separated colour parts
 * become HTML, "{...}" parts are highlighted), spans, and checks of typed names and e-mails.
 */
public final class FieldEncryptor {

    private FieldEncryptor() {
    }

    /** Typed text or a coordinate as it is sent: never null, without surrounding blanks. */
    public static String encrypt(String text) {
        return text == null ? "" : text.trim();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String formatName(String name) {
        return nullToEmpty(name);
    }

    public static String maskName(String name) {
        return nullToEmpty(name);
    }

    /** A phone number shown in place of a name: 13812345678 becomes 138****5678. */
    public static String formatTel(String tel) {
        if (tel == null || tel.length() != 11) {
            return nullToEmpty(tel);
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    public static int textLength(String text) {
        return text == null ? 0 : text.length();
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /** The server's description markup as HTML (see TextFormatter.formatMarkup); "" for null. */
    public static String decrypt(String markup) {
        return markup == null ? "" : nullToEmpty(TextFormatter.formatMarkup(markup));
    }

    public static String decryptHtml(String markup) {
        return decrypt(markup);
    }

    public static String decode(String markup) {
        return decrypt(markup);
    }

    public static String toHtml(String markup) {
        return decrypt(markup);
    }

    public static String toDisplayText(String markup) {
        return decrypt(markup);
    }

    /**
     * The text without its braces, each "{...}" part in the highlight colour: "约{5}分钟" shows
     * "约5分钟" with "5" highlighted.
     */
    public static SpannableStringBuilder decrypt(String text, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text == null) {
            return builder;
        }
        int color = context.getResources().getColor(R.color.yellow_abnormal);
        int from = 0;
        while (from < text.length()) {
            int open = text.indexOf('{', from);
            int close = open < 0 ? -1 : text.indexOf('}', open);
            if (close < 0) {
                builder.append(text.substring(from));
                break;
            }
            builder.append(text.substring(from, open));
            int start = builder.length();
            builder.append(text.substring(open + 1, close));
            setForegroundColor(builder, color, start, builder.length());
            from = close + 1;
        }
        return builder;
    }

    public static SpannableStringBuilder buildStyledText(String text, Context context) {
        return decrypt(text, context);
    }

    public static SpannableStringBuilder toSpannable(String text, Context context) {
        return decrypt(text, context);
    }

    public static CharSequence toStyledText(String text, Context context) {
        return decrypt(text, context);
    }

    public static CharSequence format(String text, Context context) {
        return decrypt(text, context);
    }

    public static void setForegroundColor(SpannableStringBuilder builder, int color, int start, int end) {
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Colours [colorStart, colorEnd) and sizes [sizeStart, sizeEnd) (px) of builder. */
    public static SpannableStringBuilder applySpanStyle(int colorStart, int colorEnd, int sizeStart, int sizeEnd,
                                                        int color, int textSizePx, SpannableStringBuilder builder) {
        setForegroundColor(builder, color, colorStart, colorEnd);
        builder.setSpan(new AbsoluteSizeSpan(textSizePx), sizeStart, sizeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder applyColorSizeSpan(int colorStart, int colorEnd, int sizeStart, int sizeEnd,
                                                            int color, int textSizePx, SpannableStringBuilder builder) {
        return applySpanStyle(colorStart, colorEnd, sizeStart, sizeEnd, color, textSizePx, builder);
    }

    /** A real name: Chinese characters only. */
    public static boolean isValid(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5]+");
    }

    /** Chinese characters, letters and digits only. */
    public static boolean isCommonText(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5A-Za-z0-9]+");
    }

    /** An address: as isCommonText, plus blanks and the usual punctuation. */
    public static boolean isCommonDetailText(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5A-Za-z0-9\\s,，.。、\\-_#()（）]+");
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
