package unnamed;

import com.edog.ELibrary;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MoneyOptionProvider extends BaseDataManager implements RechargeOptionProvider {
    RechargeOption[] moneyOptions;
    private String cacheTag = "";

    static {
        ELibrary.getLibrary().i1("NTA=");
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void load() {
    }

    @Override
    public final void onParser(JSONObject jSONObject) {
    }

    private JSONArray parseMoneyOptions(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final RechargeOption[] getRechargeOptions() {
        return null;
    }
}
