/*
 * Keeps the country code list from base data. load sends the stored timestamp in a request through
 * fillRequest. onParser then takes the new timestamp and the array under the key from getName, and
 * hands that array to a CountryCodeParser on the background task queue, which holds this loader.
 * Lookups read countryCodes, which stays null until it is set, and reset returns every field to
 * its empty state.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseCountryCodeRequest;
import com.lorvalix.base.biz.basedata.UCarCountryCode;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryCodeLoader extends BaseDataManager implements CountryCodeProvider {
    UCarCountryCode[] countryCodes;
    private String cacheTag = "";

    static {
        ELibrary.getLibrary().i1("NDg=");
    }

    @Override
    public final void reset() {
        this.countryCodes = null;
        this.cacheTag = "";
        this.loaded = false;
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
        JSONArray countries = parseCountries(jSONObject);
        if (countries != null) {
            BackgroundTaskQueue.getInstance().enqueue(new CountryCodeParser(this, countries));
        }
    }

    private JSONArray parseCountries(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // A missing key keeps the old timestamp instead of clearing it.
        this.cacheTag = jSONObject.optString("countryCodeTs", this.cacheTag);
        return jSONObject.optJSONArray(getName());
    }

    @Override
    public final String getName() {
        return "countryCode";
    }

    @Override
    public final void load() {
        BaseCountryCodeRequest request = new BaseCountryCodeRequest();
        // An empty timestamp, as after reset, is sent as "0".
        request.setCountryCodeTs(TextUtils.isEmpty(this.cacheTag) ? "0" : this.cacheTag);
        fillRequest(request);
    }

    @Override
    public final String getTimestamp() {
        return this.cacheTag;
    }

    @Override
    public final UCarCountryCode[] getCountryCodes() {
        return this.countryCodes;
    }

    /**
     * The entry with this code (e.g. "86"); null when none is kept.
     */
    @Override
    public final UCarCountryCode getCountryCode(String str) {
        UCarCountryCode[] all = this.countryCodes;
        if (all != null) {
            // Null entries and entries without a code are skipped; with duplicate codes the first
            // one wins.
            for (UCarCountryCode code : all) {
                if (code != null && code.countryCode != null && code.countryCode.equals(str)) {
                    return code;
                }
            }
        }
        return null;
    }

    private void refreshCache() {
    }
}
