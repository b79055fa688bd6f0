package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.edog.ELibrary;
import com.ixratia.minivolley.VolleyError;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.network.MAPIStatus;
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

    /**
     * Set once: a request answered with an expired key (13) is sent again only once.
     */
    private boolean resent;

    /** The member id (key_uuid) the request goes out with. */
    private String sentUid;

    protected void setRequest(HttpMapiRequest request) {
        mHelper.request = request;
        sentUid = request.UID();
    }

    protected void setContext(Context context) {
        if (context != null) {
            mHelper.mContext = context;
        }
    }

    /**
     * Bodies come as plain JSON, so they are parsed as they arrived.
     */
    @Override
    public String decodeResponse(String encodedData) {
        return encodedData;
    }

    /**
     * Code 1 goes to success. Code 13 (key expired) drops the key and sends the request again,
     * which waits for a fresh key. Every other code goes to failure(false, response); unless
     * failure returns true, the response's msg is shown.
     */
    @Override
    public void onSuccess(T result) {
        if (result == null) {
            onError(new VolleyError("empty response"));
            return;
        }
        // A new member id (a sign-in's answer) is kept; one that only repeats the id its request
        // went out with is not, so a late answer can't bring back a member who has since changed.
        if (!TextUtils.isEmpty(result.getUid()) && !result.getUid().equals(sentUid)) {
            PrefsUtils.putString("key_uuid", result.getUid());
        }
        if (result.getTimestamp() > 0) {
            PrefsUtils.putLong("key_timestamp", result.getTimestamp() - System.currentTimeMillis());
        }
        if (result.getCode() == MAPIStatus.SUCCESS.getCode()) {
            success(result);
        } else if (result.getCode() == MAPIStatus.SECRETKEY_EXPIRED.getCode() && !resent
                && !mHelper.request.skipCheckKeyAvalid()) {
            resent = true;
            DynamicKeyManager.clearDynamicKey();
            MapiRequestDispatcher.send(mHelper.mContext, mHelper.request, this);
        } else if (!failure(false, result)) {
            mHelper.showErrorMessage(1, result.getMsg());
        }
    }

    /**
     * Network and parse errors go to failure(true, error); unless it returns true, a toast says
     * the network failed.
     */
    @Override
    public void onError(Throwable ex) {
        if (!failure(true, ex)) {
            mHelper.showErrorMessage(2, mHelper.mContext.getString(R.string.network_response_error));
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        mHelper.showLoading(false);
    }

    @Override
    public void onFinished() {
        mHelper.showLoading(false);
        mHelper.recordDelay();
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
        mHelper.showLoading(true);
    }

    public abstract boolean success(T result);
    public abstract boolean failure(boolean networkError, Object error);
}
