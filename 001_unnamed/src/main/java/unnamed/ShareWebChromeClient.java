package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

/**
 * Chrome client bound to one MyUserShareActivity.
 */
public final class ShareWebChromeClient extends WebChromeClient {
    final MyUserShareActivity activity;

    public ShareWebChromeClient(MyUserShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
    }

    /**
     * Returning false means filePathCallback is never invoked here, so the WebView applies its
     * default chooser handling.
     */
    @Override
    public final boolean onShowFileChooser(WebView mWebView,
                                           ValueCallback<Uri[]> filePathCallback,
                                           FileChooserParams fileChooserParams) {
        return false;
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjU4");
    }
}
