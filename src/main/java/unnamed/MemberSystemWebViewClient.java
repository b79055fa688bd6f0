/*
 * WebViewClient for MemberSystemWebActivity. Each page start turns the activity's loading view on.
 * URL loading and resource requests go on as the WebView would handle them itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.activity.MemberSystemWebActivity;

public final class MemberSystemWebViewClient extends WebViewClient {
    final MemberSystemWebActivity activity;

    static {
        ELibrary.getLibrary().i1("NzQz");
    }

    public MemberSystemWebViewClient(MemberSystemWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The loading view shows until the page has loaded (MemberSystemWebChromeClient).
        activity.showLoading(true);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Returning null lets the WebView fetch each resource the normal way.
        return null;
    }

}
