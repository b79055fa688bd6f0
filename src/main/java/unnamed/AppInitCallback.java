/*
 * Handles the reply to the base data request: the raw answer's "content" object goes in turn to
 * the CityManager, RefreshConfig and PaymentInfo singletons, each of which picks out the tables it
 * keeps, and then the optional listener is told. A failed request is ignored, and the listener
 * hears nothing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BasePrimitiveResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class AppInitCallback extends MapiCallback<HttpMapiResponse<BasePrimitiveResponse>> {
    final AppInitializer owner;
    final AppInitializer.AppInitListener listener;

    static {
        ELibrary.getLibrary().i1("NTU=");
    }

    public AppInitCallback(AppInitializer owner, AppInitializer.AppInitListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final boolean success(HttpMapiResponse<BasePrimitiveResponse> httpMapiResponse) {
        // The tables come as they arrived; each provider takes the ones it keeps.
        try {
            // optJSONObject gives null when the answer has no "content" object, and the three
            // parsers then receive null.
            JSONObject content = new JSONObject(httpMapiResponse.rawData()).optJSONObject("content");
            CityManager.CityManagerHolder.getInstance().onParser(content);
            RefreshConfig.RefreshConfigHolder.getInstance().onParser(content);
            PaymentInfo.PaymentInfoHolder.getInstance().onParser(content);
        } catch (JSONException e) {
            // A reply that is not valid JSON skips all three parsers but still reaches the
            // listener, so a caller waiting on onComplete is still told.
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onComplete();
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
