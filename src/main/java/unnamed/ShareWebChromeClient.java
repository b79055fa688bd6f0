package unnamed;

import android.content.ActivityNotFoundException;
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
     * The page is loaded: the loading indicator shown in onPageStarted goes.
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100) {
            activity.showLoading(false);
        }
    }

    /**
     * A page's file input: the picked files come back in MyUserShareActivity.onActivityResult
     * (request code 1), which hands them to filePathCallback.
     */
    @Override
    public final boolean onShowFileChooser(WebView mWebView,
                                           ValueCallback<Uri[]> filePathCallback,
                                           FileChooserParams fileChooserParams) {
        MyUserShareActivity.setFileCallback(activity, filePathCallback);
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), 1);
        } catch (ActivityNotFoundException e) {
            MyUserShareActivity.setFileCallback(activity, null);
            return false;
        }
        return true;
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjU4");
    }
}
