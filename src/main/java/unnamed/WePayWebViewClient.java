package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.WePayWebActivity;

/*
 * 微信支付页面的WebViewClient
 */
public final class WePayWebViewClient extends WebViewClient {
    static  {
        ELibrary.getLibrary().i1("NDky");
    }

    final WePayWebActivity activity;
    public WePayWebViewClient(WePayWebActivity wepaywebactivity)
    {
        super();
        activity = wepaywebactivity;
    }

    /**
     * Called when the main frame starts loading. s is the URL, and bitmap may be null.
     */
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        // A phone link of the pay page is not loaded: the user is asked before it is called.
        if (s != null && s.startsWith("tel:"))
        {
            webview.stopLoading();
            WePayWebActivity.showCallPhoneDialog(activity, new WePayBackDialogListener(this, s), s.substring(4));
        }
    }

}
