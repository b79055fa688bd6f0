package unnamed;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.sdk.common.Callback;

/**
 * Base class for MAPI response callbacks. Extending TypeReference keeps the generic response type
 * for JSON parsing, so every subclass must bind T concretely.
 */
public abstract class MapiCallback<T extends HttpMapiResponse<?>> extends TypeReference<T> implements ResponseCallback<T> {

    private MapiRequestController mHelper = new MapiRequestController<>(this);

    static {
        ELibrary.getLibrary().i1("Mw==");
    }

    protected void setRequest(HttpMapiRequest request) {

    }

    protected void setContext(Context context) {

    }

    @Override
    public String decodeResponse(String encodedData) {
        return null;
    }

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(Throwable ex) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

    /**
     * Defaults are no toast and a loading indicator shown; subclasses override either one.
     */
    public boolean isShowToast() {
        return false;
    }

    public boolean isShowLoading() {
        return true;
    }

    @Override
    public void onStarted() {

    }

    public abstract boolean success(T result);
    public abstract boolean failure(boolean b, Object o);
}
