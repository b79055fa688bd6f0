package unnamed;

import com.edog.ELibrary;

public final class ValueHelper
{
    static { ELibrary.getLibrary().i1("NzUz"); }
    
    /**
     * Static text helper that takes the raw source string.
     */
    public static String formatText(String source)
    {
        // The caller reads the result as HTML: the raw value is escaped so it shows as written.
        return source == null ? "" : android.text.TextUtils.htmlEncode(source);
    }
}
