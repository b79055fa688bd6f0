/*
 * Drives the activity's loading indicator from page progress: it is shown while progress is below
 * 100 and hidden at 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvalix.homepage.activity.MallMoreActivity;

/**
 * Shows the loading indicator while a promotion page is loading.
 */
public final class MallMoreWebChromeClient extends WebChromeClient {
    final MallMoreActivity activity;

    public MallMoreWebChromeClient(MallMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // This is skipped once the activity is finishing, so a late callback does not touch a
        // closing screen.
        if (!activity.isFinishing()) {
            activity.showLoading(newProgress < 100);
        }
    }
}
