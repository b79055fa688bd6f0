package unnamed;

import com.edog.ELibrary;

import org.json.JSONObject;

public final class DefaultConfig extends BaseDataManager implements DataVersionProvider {
    private String cacheTag = "";
    private int pageSize = 10;

    static {
        ELibrary.getLibrary().i1("NTE=");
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

    @Override
    public final int getDataVersion() {
        return 0;
    }
}
