package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
     * Web pages load in the WebView; any other scheme (tel:, sms:, an app's link) goes to the app
     * that takes it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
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
        // ShareWebChromeClient hides it when the page is loaded.
        activity.showLoading(true);
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjU3");
    }

}
