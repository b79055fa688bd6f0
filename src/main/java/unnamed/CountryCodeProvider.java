/*
 * Country codes as an array, and one looked up by a string key.
 */
package unnamed;

import com.lorvalix.base.biz.basedata.UCarCountryCode;

public interface CountryCodeProvider extends BaseDataProvider {
    UCarCountryCode[] getCountryCodes();

    UCarCountryCode getCountryCode(String str);
}
