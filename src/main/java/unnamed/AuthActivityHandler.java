/*
 * Keeps the AuthActivity it was built for and answers each auth JS result with nothing, since
 * onAuthJsResult ignores its message.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;
import com.edog.ELibrary;

public final class AuthActivityHandler implements AuthCallback {
    final AuthActivity activity;

    static {
        ELibrary.getLibrary().i1("NzI0");
    }

    public AuthActivityHandler(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthJsResult(com.alipay.sdk.authjs.a message) {
    }
}
