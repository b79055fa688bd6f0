/*
 * Manages a push marketing web view shown in the dispatch fragment's pushmarket frame.
 * hasNoChildren reports whether that frame is empty, and clearPushMarket resets the web view and
 * empties the frame. The close button runs that clearing behind a two-second repeat-click filter,
 * and every click is reported to ClickTrackAspect.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.fragement.DispatchFragement;

import java.util.Date;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 推送营销dialog
 */
@SuppressLint("NewApi")
public class PushMarketingDialog implements View.OnClickListener {

    public OrderInfo orderInfo;
    public WebView webView;
    public ImageView closeButton;
    public View pushMarketView;
    /**
     * Time of the last accepted click in milliseconds; because it starts at 0, the first click
     * always passes.
     */
    private long time = 0L;
    public DispatchFragement fragment;
    /**
     * Not set by the constructor; the web view client starts its jump activity with it, so it must
     * be assigned before a jump link is followed.
     */
    public Context context;
    public WebChromeClient chromeClient = new PushMarketingChromeClient(this);
    public WebViewClient webViewClient = new PushMarketingWebViewClient(this);


    public PushMarketingDialog(DispatchFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns false only when the fragment exists, its view has a pushmarket frame and that frame
     * holds at least one child; a null fragment or a missing frame counts as empty.
     */
    public final boolean hasNoChildren() {
        if (null != fragment) {
            View view = fragment.getView();
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.pushmarket);
            if (null != frameLayout) {
                if (((FrameLayout) view.findViewById(R.id.pushmarket)).getChildCount() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void clearPushMarket() {
        if (null != webView) {
            webView.reload();
            webView.loadUrl("");
        }
        FrameLayout frameLayout;
        frameLayout = (FrameLayout) fragment.getView()
                .findViewById(R.id.pushmarket);
        frameLayout.removeAllViews();

    }

    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("PushMarketingDialog.java", PushMarketingDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.rollorder.dialog.PushMarketingDialog", "android.view.View", "v", "", "void"), 123);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);

        try {
            // 距上次有效点击不超过2秒视为重复点击
            boolean fastClick = true;
            long now = (new Date()).getTime();
            // Example: an accepted click at 10000 sets time; one at 11500 is ignored and leaves
            // time unchanged; one at 12001 passes. A click exactly 2000 ms later is still ignored.
            if (now - time > 2000L) {
                fastClick = false;
                time = now;
            }

            if (!fastClick) {
                switch (v.getId()) {
                    case R.id.closebutton:
                        clearPushMarket();
                        break;
                }
            }
        } finally {
            // This runs in finally, so ignored clicks and clicks that throw are still tracked.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }

    }

}
