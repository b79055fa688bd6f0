/*
 * WebChromeClient for the Yilian pay web page; it keeps its activity and overrides
 * onProgressChanged, which the WebView calls with page load progress from 0 to 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.YilianPayWebActivity;

/*
 * 易联支付页面的WebChromeClient
 */
public final class YilianPayChromeClient extends WebChromeClient {
    static  {
        ELibrary.getLibrary().i1("NDk4");
    }

    final YilianPayWebActivity activity;

    public YilianPayChromeClient(YilianPayWebActivity yilianwebactivity)
    {
        super();
        activity = yilianwebactivity;
    }

    public final void onProgressChanged(WebView webView, int i)
    {

    }
}
