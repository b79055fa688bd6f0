package unnamed;

import com.edog.ELibrary;

import java.util.Date;

public final class DateUtils {
    static {
        ELibrary.getLibrary().i1("MTc4");
    }

    /** Reads "yyyy-MM-dd HH:mm"; null when the text has another form. */
    public static Date parseDate(String s) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).parse(s);
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
