package unnamed;

import com.alipay.sdk.authjs.CallInfo;

/**
 * Receives the calls of the Alipay auth pages' JS bridge. The native auth page passes the bridge
 * call as it comes; the H5 auth page passes it parsed.
 */
public interface AuthCallback {
    default void onAuthJsResult(com.alipay.sdk.authjs.a message) {
    }

    default void onAuthResult(CallInfo callInfo) {
    }
}
