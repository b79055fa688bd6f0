package unnamed;

import com.edog.ELibrary;

public final class CryptoUtil {

    /**
     * The text as an HTML run in the colour colorValue (hex digits, with or without '#'), for
     * Html.fromHtml; the callers join several runs into one label.
     */
    public static String fontTag(String colorValue, String text) {
        String color = colorValue == null || colorValue.startsWith("#") ? colorValue : "#" + colorValue;
        return "<font color=\"" + color + "\">" + (text == null ? "" : text) + "</font>";
    }

    static {
        // Runs once when the class first loads, before fontTag is first called.
        ELibrary.getLibrary().i1("MjIx");
    }

}
