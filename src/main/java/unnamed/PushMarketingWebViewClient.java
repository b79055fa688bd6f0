package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

import java.net.URLDecoder;

import org.json.JSONObject;

final class PushMarketingWebViewClient extends WebViewClient {
    final PushMarketingDialog owner;

    PushMarketingWebViewClient(PushMarketingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean bool;
        if (url.toLowerCase().indexOf("ucarmkt://close") != -1) {
            FrameLayout frameLayout = (FrameLayout) owner.fragment.getView().findViewById(R.id.pushmarket);
            frameLayout.removeAllViews();
            bool = true;
        } else {
            if (url.toLowerCase().indexOf("ucarmtk://jump/?") != -1) {
                try {
                    String json = url.substring(url.indexOf("ucarmtk://jump/?") + 16, url.length());
                    JSONObject jsonObject = new JSONObject(json);
                    String u = jsonObject.getString("url");
                    // The phone number goes only to the page's own host or the app's web domain.
                    String host = Uri.parse(u).getHost();
                    if (host == null || !host.equalsIgnoreCase(Uri.parse(String.valueOf(view.getUrl())).getHost())
                            && !host.equalsIgnoreCase(Uri.parse(PilotApp.getWebDomain()).getHost())) {
                        return true;
                    }
                    String decodeTitle = URLDecoder.decode(jsonObject.getString("title"), "utf-8");
                    String origin = PilotApp.getAccount().tel;
                    String decode = StringDecoder.decode("ba08b324ace76093d9612074382b8dd59c1b635dea5dfabe5c6278ff20106c84");
                    String encode = PhoneEncryptor.encrypt(origin, decode);
                    if (u.indexOf("?") != -1) {
                        StringBuilder append = new StringBuilder().append(u).append("&telephone=").append(encode).append("&datetime=");
                        append = append.append(System.currentTimeMillis()).append("&v=").append("600351");
                        u = append.toString();
                    } else {
                        StringBuilder append = new StringBuilder().append(u).append("?telephone=").append(encode).append("&datetime=");
                        append = append.append(System.currentTimeMillis()).append("&v=").append("600351");
                        u = append.toString();
                    }
                    Intent localIntent = new Intent(owner.context, MyUserShareActivity.class);
                    localIntent.putExtra("forwardurl", u);
                    localIntent.putExtra("title", decodeTitle);
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.context.startActivity(localIntent);
                    FrameLayout frameLayout = (FrameLayout) owner.fragment.getView().findViewById(R.id.pushmarket);
                    frameLayout.removeAllViews();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bool = super.shouldOverrideUrlLoading(view, url);
        }
        return bool;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }
}
