package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mapi.dynamickey.RefreshKeyModel;

/**
 * Callback for the key refresh request; it keeps the request it was sent with.
 */
final class RefreshKeyCallback extends MapiCallback<HttpMapiResponse<Boolean>> {
    static {
        ELibrary.getLibrary().i1("MTE2");
    }
    /**
     * The same request object that was handed to the dispatcher.
     */
    final RefreshKeyModel.RefreshKeyRequest request;

    RefreshKeyCallback(RefreshKeyModel.RefreshKeyRequest request) {
        this.request = request;
    }

    /**
     * The server took the key sent in secretKey: keep it, and let the queued requests go.
     */
    @Override
    public boolean success(HttpMapiResponse<Boolean> responseData) {
        DynamicKeyManager.saveDynamicKey(request.getDynamicKey());
        DynamicKeyManager.onRefreshFinished(true);
        return true;
    }

    /**
     * Counts the failed refresh; the next request that needs a key starts another one.
     */
    @Override
    public boolean failure(boolean networkError, Object response) {
        DynamicKeyManager.onRefreshFinished(false);
        return true;
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public String decodeResponse(String content) {
        return content;
    }
}
