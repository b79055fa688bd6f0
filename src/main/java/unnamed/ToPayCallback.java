/*
 * Handles the reply to the pay request from the verify code and pay fragment. Success does nothing
 * here, and a server refusal is shown in the fragment's message dialog.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.fragment.VerifyCodeAndPayFragment;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;

public final class ToPayCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {

    final VerifyCodeAndPayFragment fragment;

    public ToPayCallback(VerifyCodeAndPayFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTAx");
    }

    @Override
    public final boolean success(HttpMapiResponse<ToPayResponse> response) {
        return false;
    }

    /** The server's refusal (a wrong code, say) shows in the card list page's dialog; the page stays. */
    @Override
    public final boolean failure(boolean networkError, Object error) {
        if (error instanceof HttpMapiResponse) {
            VerifyCodeAndPayFragment.showMessageDialog(fragment, ((HttpMapiResponse<?>) error).getMsg(), false);
            // True only when the dialog was shown; a network error or any other error object
            // returns false.
            return true;
        }
        return false;
    }
}
