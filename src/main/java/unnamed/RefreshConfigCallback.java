/*
 * Callback for the rule request of RefreshConfig: on success it parses the raw answer and hands
 * its "content" object to RefreshConfig.onParser, which takes the "rule" table from it; failure
 * does nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseRuleResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class RefreshConfigCallback extends MapiCallback<HttpMapiResponse<BaseRuleResponse>> {
    final RefreshConfig config;

    static {
        ELibrary.getLibrary().i1("Mzk=");
    }

    RefreshConfigCallback(RefreshConfig refreshConfig) {
        this.config = refreshConfig;
    }

    /**
     * The rule table comes in the answer's content; the config takes it.
     */
    @Override
    public final boolean success(final HttpMapiResponse<BaseRuleResponse> response) {
        try {
            // An answer without "content" passes null, which onParser ignores; raw text that is
            // not JSON is printed and dropped.
            config.onParser(new JSONObject(response.rawData()).optJSONObject("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        // No loading view, so the refresh runs unseen.
        return false;
    }
}
