/*
 * WebViewClient that keeps a WebViewJavascriptBridge in a package-visible field and handles page
 * load completion only by logging.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unionpay.WebViewJavascriptBridge;

public final class BridgeWebViewClient extends WebViewClient {

    final WebViewJavascriptBridge bridge;

    private BridgeWebViewClient(WebViewJavascriptBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    public BridgeWebViewClient(WebViewJavascriptBridge bridge, byte ignored) {
        this(bridge);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Only logs: super.onPageFinished is not called, and the bridge is not used here.
        LogUtils.log("test", "onPageFinished");

    }
}
