/*
 * WebViewClient for the Yilian pay web page, holding its activity and overriding onPageStarted,
 * which the WebView calls with the URL as each page load begins.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.YilianPayWebActivity;

/*
 * 易联支付页面的WebViewClient
 */
public final class YilianPayWebViewClient extends WebViewClient {
    static  {
        ELibrary.getLibrary().i1("NDk2");
    }

    final YilianPayWebActivity activity;

    public YilianPayWebViewClient(YilianPayWebActivity yilianwebactivity)
    {
        super();
        activity = yilianwebactivity;
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
       
    }
}
