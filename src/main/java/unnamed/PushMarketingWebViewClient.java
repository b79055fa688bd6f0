/*
 * Intercepts links from the push marketing web view. A close link empties the dispatch fragment's
 * pushmarket frame. A jump link carries JSON whose url, if its host matches the current page or
 * the app's web domain, gets the user's encrypted phone number, a timestamp and a version
 * appended, and is then opened in the share activity with the decoded title. Other links, and jump
 * links that fail to parse, get the default handling.
 */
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
        boolean handled;
        // Detection ignores case and matches the marker anywhere in the URL, not only as a prefix.
        if (url.toLowerCase().indexOf("ucarmkt://close") != -1) {
            FrameLayout frameLayout = (FrameLayout) owner.fragment.getView().findViewById(R.id.pushmarket);
            frameLayout.removeAllViews();
            handled = true;
        } else {
            if (url.toLowerCase().indexOf("ucarmtk://jump/?") != -1) {
                try {
                    String json = url.substring(url.indexOf("ucarmtk://jump/?") + 16, url.length());
                    JSONObject jsonObject = new JSONObject(json);
                    String targetUrl = jsonObject.getString("url");
                    // The phone number goes only to the page's own host or the app's web domain.
                    String host = Uri.parse(targetUrl).getHost();
                    // When the page URL is null, String.valueOf gives a string with no host, so
                    // only the web domain can match; a rejected link is consumed and nothing is
                    // loaded.
                    if (host == null || !host.equalsIgnoreCase(Uri.parse(String.valueOf(view.getUrl())).getHost())
                            && !host.equalsIgnoreCase(Uri.parse(PilotApp.getWebDomain()).getHost())) {
                        return true;
                    }
                    String decodeTitle = URLDecoder.decode(jsonObject.getString("title"), "utf-8");
                    String tel = PilotApp.getAccount().tel;
                    String key = StringDecoder.decode("ba08b324ace76093d9612074382b8dd59c1b635dea5dfabe5c6278ff20106c84");
                    String encryptedTel = PhoneEncryptor.encrypt(tel, key);
                    if (targetUrl.indexOf("?") != -1) {
                        StringBuilder builder = new StringBuilder().append(targetUrl).append("&telephone=").append(encryptedTel).append("&datetime=");
                        builder = builder.append(System.currentTimeMillis()).append("&v=").append("600351");
                        targetUrl = builder.toString();
                    } else {
                        StringBuilder builder = new StringBuilder().append(targetUrl).append("?telephone=").append(encryptedTel).append("&datetime=");
                        builder = builder.append(System.currentTimeMillis()).append("&v=").append("600351");
                        targetUrl = builder.toString();
                    }
                    Intent intent = new Intent(owner.context, MyUserShareActivity.class);
                    intent.putExtra("forwardurl", targetUrl);
                    intent.putExtra("title", decodeTitle);
                    // NEW_TASK lets the start work even when the stored context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    owner.context.startActivity(intent);
                    FrameLayout frameLayout = (FrameLayout) owner.fragment.getView().findViewById(R.id.pushmarket);
                    frameLayout.removeAllViews();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            handled = super.shouldOverrideUrlLoading(view, url);
        }
        return handled;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }
}
