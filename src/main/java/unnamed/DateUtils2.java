/*
 * Builds a day key from the current year and day of year.
 */
package unnamed;

import java.util.Calendar;

/**
 * 实现时间的转换
 */
public final class DateUtils2 {

    /**
     * @return 当前年份与该日在年中的序号拼接成的字符串
     */
    public static String getYearDay() {
        Calendar calendar = Calendar.getInstance();
        // The values are not zero-padded, so the result's length varies with the day number.
        return String.valueOf(calendar.get(1)) + String.valueOf(calendar.get(6));
    }

}
