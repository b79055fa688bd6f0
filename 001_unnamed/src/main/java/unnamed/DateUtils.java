package unnamed;

import com.edog.ELibrary;

import java.util.Date;

public final class DateUtils {
    static {
        ELibrary.getLibrary().i1("MTc4");
    }

    public static Date parseDate(String s) {
        return null;
    }
}
