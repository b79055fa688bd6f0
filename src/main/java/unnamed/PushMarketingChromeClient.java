/*
 * Chrome client for the push marketing web view; it keeps its owning dialog but does nothing on
 * progress updates, so loading shows no progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * CHROME客户端
 */
final class PushMarketingChromeClient extends WebChromeClient {

    final PushMarketingDialog owner;

    PushMarketingChromeClient(PushMarketingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
    }

}
