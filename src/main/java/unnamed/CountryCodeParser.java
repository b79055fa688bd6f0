/*
 * Background task that builds a UCarCountryCode for each row of the country code array and lets
 * each parse its own row (optJSONObject gives null for a row that is not an object). It then
 * replaces CountryCodeLoader's countryCodes with the new array. A null array changes nothing.
 */
package unnamed;

import com.lorvalix.base.biz.basedata.UCarCountryCode;

import org.json.JSONArray;

final class CountryCodeParser implements BackgroundTaskQueue.Task {
    final CountryCodeLoader provider;
    final JSONArray json;

    CountryCodeParser(CountryCodeLoader provider, JSONArray json) {
        this.provider = provider;
        this.json = json;
    }

    @Override
    public final void run() {
        if (this.json != null) {
            UCarCountryCode[] codes = new UCarCountryCode[this.json.length()];
            int j = 0;
            while (j < codes.length) {
                if (codes[j] == null) {
                    codes[j] = new UCarCountryCode();
                }
                codes[j].onParser(this.json.optJSONObject(j));
                j++;
            }
            this.provider.countryCodes = codes;
        }
    }
}
