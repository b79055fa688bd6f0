/*
 * Callback for a string response that ignores it: success and failure return false, and onSuccess
 * has an empty body, so MapiCallback's onSuccess is not called.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class StringResponseCallback extends MapiCallback<HttpMapiResponse<String>> {
    static {
        ELibrary.getLibrary().i1("NjA=");
    }

    @Override
    public final boolean success(HttpMapiResponse<String> httpMapiResponse) {
        return false;
    }

    @Override
    public final void onSuccess(HttpMapiResponse<String> httpMapiResponse) {
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
