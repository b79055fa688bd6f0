/*
 * Auth callback tied to an H5AuthActivity whose onAuthResult is empty, so an auth result runs no
 * code here; the static block calls ELibrary once at class load.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;
import com.alipay.sdk.authjs.CallInfo;
import com.edog.ELibrary;

public final class H5AuthCallback implements AuthCallback {
    final H5AuthActivity activity;

    static {
        ELibrary.getLibrary().i1("NDA=");
    }

    public H5AuthCallback(final H5AuthActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAuthResult(final CallInfo callInfo) {
    }
}
