package unnamed;

import com.edog.ELibrary;

public final class CryptoUtil {

    /**
     * The text (key) as an HTML run in the colour data (hex digits, with or without '#'), for
     * Html.fromHtml; the callers join several runs into one label.
     */
    public static String fontTag(String data, String key) {
        String color = data == null || data.startsWith("#") ? data : "#" + data;
        return "<font color=\"" + color + "\">" + (key == null ? "" : key) + "</font>";
    }

    static {
        // Runs once when the class first loads, before fontTag is first called.
        ELibrary.getLibrary().i1("MjIx");
    }

}
