/*
 * Helpers for booking screens that turn a "yyyy-MM-dd HH:mm" string into a labelled display line,
 * and compare a city name with the base city cached in LocationCache.
 */
package unnamed;

import android.content.Context;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.BaseCityInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BookingTimeUtils {
    /**
     * Returns an empty string when the text does not parse. Otherwise the result is the prefix
     * label followed by month and day, the weekday name, then hour:minute, with the suffix label
     * last, separated by spaces; the weekday name follows the default locale.
     */
    public static String formatBookingTime(Context context, String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        String prefixLabel = context.getString(R.string.yuji);
        String suffixLabel = context.getString(R.string.daoda);
        String prefix = "" + prefixLabel;
        simpleDateFormat = new SimpleDateFormat("E");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MM月dd日");
        return prefix + simpleDateFormat3.format(date) + " " + simpleDateFormat.format(date) + " " + simpleDateFormat2.format(date) + " " + suffixLabel;
    }

    /**
     * Gives false when no base city or show name is cached; a null cityName compared with a cached
     * name gives true.
     */
    public static boolean isCityChanged(String cityName) {
        boolean changed = false;
        BaseCityInfo baseCity = LocationCache.getInstance().baseCity;
        if (!(baseCity == null || baseCity.showCityName == null)) {
            changed = !baseCity.showCityName.equals(cityName);
        }
        return changed;
    }
}
