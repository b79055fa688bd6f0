package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.UCarCountryCode;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryCodeProvider2 extends BaseDataManager implements CountryCodeProvider {
    UCarCountryCode[] countryCodes;
    private String cacheTag = "";

    static {
        ELibrary.getLibrary().i1("NDg=");
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    private JSONArray parseCountries(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void load() {
    }

    @Override
    public final UCarCountryCode[] getCountryCodes() {
        return null;
    }

    @Override
    public final UCarCountryCode getCountryCode(String str) {
        return null;
    }

    private void refreshCache() {
    }
}
