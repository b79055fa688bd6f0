/*
 * Orders UCarCountryCode items by extra_flag, ignoring case. Elements of any other type throw
 * ClassCastException, and a null extra_flag on either side throws NullPointerException.
 */
package unnamed;

import com.lorvalix.base.biz.basedata.UCarCountryCode;

import java.util.Comparator;

final class CountryCodeComparator implements Comparator
{
    final CountryCodeAdapter owner;

    CountryCodeComparator(CountryCodeAdapter countrycodeadapter)
    {
        owner = countrycodeadapter;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        UCarCountryCode code = (UCarCountryCode)obj;
        UCarCountryCode otherCode = (UCarCountryCode)obj1;
        return code.extra_flag.compareToIgnoreCase(otherCode.extra_flag);
    }
}
