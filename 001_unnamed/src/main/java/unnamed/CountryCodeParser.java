package unnamed;

import com.lorvalix.base.biz.basedata.UCarCountryCode;

import org.json.JSONArray;

final class CountryCodeParser implements BackgroundTaskQueue.Task {
    final CountryCodeProvider2 provider;
    final JSONArray json;

    CountryCodeParser(CountryCodeProvider2 provider, JSONArray json) {
        this.provider = provider;
        this.json = json;
    }

    @Override
    public final void run() {
        if (this.json != null) {
            this.provider.countryCodes = new UCarCountryCode[this.json.length()];
            int j = 0;
            while (j < this.provider.countryCodes.length) {
                if (this.provider.countryCodes[j] == null) {
                    this.provider.countryCodes[j] = new UCarCountryCode();
                }
                this.provider.countryCodes[j].onParser(this.json.optJSONObject(j));
                j++;
            }
        }
    }
}
