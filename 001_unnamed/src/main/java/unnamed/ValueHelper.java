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
        return null;
    }
}
