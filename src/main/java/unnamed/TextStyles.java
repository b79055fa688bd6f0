package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Applies a form item's style to its value. The style lists ";"-separated parts: "bold" and a
 * colour such as "#ff6600" (also written "color:#ff6600"); unknown parts are ignored.
 */
final class TextStyles {

    private TextStyles() {
    }

    static SpannableString apply(String value, String style) {
        SpannableString text = new SpannableString(value == null ? "" : value);
        if (TextUtils.isEmpty(style) || text.length() == 0) {
            return text;
        }
        for (String part : style.split(";")) {
            String p = part.trim();
            if (p.startsWith("color:")) {
                p = p.substring(6).trim();
            }
            if ("bold".equalsIgnoreCase(p)) {
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (p.startsWith("#")) {
                try {
                    text.setSpan(new ForegroundColorSpan(Color.parseColor(p)), 0, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return text;
    }
}
