/*
 * At construction, splits the city manager's country codes into a hot list and a regular list and
 * tags each code with a group letter in extra_flag. allCountries keeps every code in source order.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.biz.basedata.UCarCountryCode;

import java.util.ArrayList;

public final class CountryCodeList {
    public boolean enabled = true;
    private ArrayList<UCarCountryCode> hotCountries = new ArrayList<>();
    public ArrayList<UCarCountryCode> countries = new ArrayList<>();
    public ArrayList<UCarCountryCode> allCountries = new ArrayList<>();
    /**
     * This field is initialized before the constructor body runs, so it is already set when
     * groupCountries reads it.
     */
    UCarCountryCode[] sourceCountries =
            CityManager.CityManagerHolder.getInstance().countryCodes.getCountryCodes();

    public CountryCodeList() {
        groupCountries();
    }

    /**
     * 将国家进行分类：国家热门定位，分类定位，归属其他
     */
    private void groupCountries() {
        // A null or empty source array leaves all three lists empty.
        if (sourceCountries != null && sourceCountries.length > 0) {
            for (UCarCountryCode item : sourceCountries) {
                // Hot codes are grouped under "#" and are left out of countries.
                if (item.isHot == 1) {
                    item.extra_flag = "#";
                    hotCountries.add(item);
                } else {
                    // "~" groups codes whose spelling is empty or one character long. For example,
                    // "faguo" gives "F" and "f" gives "~".
                    String firstSpell = "~";
                    if (!TextUtils.isEmpty(item.countrySpell) && item.countrySpell.length() > 1) {
                        firstSpell = item.countrySpell.substring(0, 1).toUpperCase();
                    }
                    item.extra_flag = firstSpell;
                    countries.add(item);
                }
                allCountries.add(item);
            }
        }
    }
}
