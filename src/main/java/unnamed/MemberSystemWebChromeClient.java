/*
 * Hides the member system web screen's loading view once the WebView reports a page fully loaded.
 * MemberSystemWebViewClient shows that view again at each page start.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.activity.MemberSystemWebActivity;

public final class MemberSystemWebChromeClient extends WebChromeClient {
    final MemberSystemWebActivity activity;

    static {
        ELibrary.getLibrary().i1("NzQy");
    }

    public MemberSystemWebChromeClient(MemberSystemWebActivity activity) {
        this.activity = activity;
    }

    /**
     * newProgress runs from 0 to 100 as the page loads.
     */
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Intermediate values change nothing, so the loading view stays until 100 arrives.
        if (newProgress == 100) {
            activity.showLoading(false);
        }
    }
}
