package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvalix.homepage.activity.MallMoreActivity;

/**
 * Keeps the promotion pages inside the mall page's web view, with the loading indicator shown
 * until a page has loaded.
 */
public final class MallMoreWebViewClient extends WebViewClient {
    final MallMoreActivity activity;

    public MallMoreWebViewClient(MallMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (!activity.isFinishing()) {
            activity.showLoading(false);
        }
    }
}
