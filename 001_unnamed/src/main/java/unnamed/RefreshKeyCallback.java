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

    @Override
    public boolean success(HttpMapiResponse<Boolean> responseData) {
        return false;
    }

    @Override
    public boolean failure(boolean dataErr, Object response) {
        return false;
    }

    @Override
    public String decodeResponse(String content) {
        return null;
    }
}
