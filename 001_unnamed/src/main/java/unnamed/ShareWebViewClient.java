package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

/**
 * WebView client bound to one MyUserShareActivity.
 */
public final class ShareWebViewClient extends WebViewClient {

    final MyUserShareActivity activity;

    public ShareWebViewClient(MyUserShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false lets the WebView load every URL itself rather than handing it off.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Null substitutes no response, so the WebView fetches each resource normally.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjU3");
    }

}
