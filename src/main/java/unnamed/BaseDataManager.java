/*
 * Shared base of the base data providers. fillRequest sends a subclass's table request through
 * MapiRequestDispatcher, and BaseInfoCallback hands the reply to that subclass's onParser. init
 * calls onParser with null.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseDataManager extends BaseParser implements BaseDataProvider {
    /**
     * Maps service type to city ids. It is static, so every provider shares one copy; CityProvider
     * fills it and CityLoadTask reads it.
     */
    protected static final Map<Integer, List<Integer>> cityGroups = new HashMap<>();

    @Override
    public void onParser(JSONObject jSONObject) {
    }

    @Override
    public final void fillRequest(HttpMapiRequest httpMapiRequest) {
        // Guards against sending the request more than once
        if (!this.loaded) {
            // loaded is set before the request is sent, so a second call while a reply is pending
            // sends nothing. BaseInfoCallback clears it on failure.
            this.loaded = true;
            MapiRequestDispatcher.send(ImageLoader.getContext(), httpMapiRequest, new BaseInfoCallback(this));
        }
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void load() {
    }

    @Override
    public String getTimestamp() {
        return "";
    }

    @Override
    public final void init() {
        onParser(null);
    }
}
