/*
 * Two static text helpers; both return null whatever the context, text, color or size, so callers
 * must cope with a null result.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.edog.ELibrary;

public final class TextStyleUtil {
    static {
        ELibrary.getLibrary().i1("MjM=");
    }

    public static SpannableStringBuilder buildStyledText(Context context, String text, int color, float textSize) {
        return null;
    }

    public static String formatText(String text) {
        return null;
    }
}
