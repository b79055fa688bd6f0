package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.response.BaseInfoResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class BaseInfoCallback extends MapiCallback<HttpMapiResponse<BaseInfoResponse>> {
    final BaseDataManager base;

    static {
        ELibrary.getLibrary().i1("NTM=");
    }

    BaseInfoCallback(BaseDataManager base) {
        this.base = base;
    }

    @Override
    public final boolean success(HttpMapiResponse<BaseInfoResponse> httpMapiResponse) {
        // The tables come back under "content" of the raw answer; each provider reads its own.
        try {
            this.base.onParser(new JSONObject(httpMapiResponse.rawData()).optJSONObject("content"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Lets the next load send the request again.
        this.base.loaded = false;
        return true;
    }
}
