/*
 * Hosts a web page for recharging. onCreate reads the url, title, recharge type, amount and card
 * type from the launching Intent, then loads the url in a WebView with JavaScript and DOM storage
 * turned on. Page events and chrome events go to helper clients that are given this activity. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, so a posted
 * CloseEvent finishes it only while it is alive. showPayDialog builds a message dialog with one
 * action, keeps it in myDialog and passes the finish flag to its listener.
 */
package com.lorvalix.basecommon.pay.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorvalix.base.activity.BaseActivity;

import unnamed.ChoiceDialogBuilder;
import unnamed.CloseEvent;
import unnamed.DialogBuilder;
import de.greenrobot.event.EventBus;
import com.ixratia.ucar.pilot.R;
import unnamed.YilianPayChromeClient;
import unnamed.YilianPayClickListener;
import unnamed.YilianPayDialogListener;
import unnamed.YilianPayWebViewClient;

/**
 * 功能：WEB充值界面
 */
public class YilianPayWebActivity extends BaseActivity {
    public WebView webView;
    /**
     * Built during field initialization with this activity, so the chrome client holds the
     * activity before onCreate has run.
     */
    WebChromeClient chromeClient = new YilianPayChromeClient(this);
    /**
     * -1 means no rechargeType extra was supplied; onCreate falls back to the same value.
     */
    public int rechargeType = -1;
    protected String title;
    protected String url;
    protected int payType = -1;
    public String payAmount;
    public int cardType;
    public String bankProtocolNo;
    public String bankProtocolName;
    public AlertDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_myuser_invite_layout);
        // When an extra is missing, cardType falls back to 2 and rechargeType to -1, while the
        // String extras stay null.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            rechargeType = getIntent().getIntExtra("rechargeType", -1);
            payAmount = getIntent().getStringExtra("rechargeAmount");
            cardType = getIntent().getIntExtra("cardType", 2);
        }
        initTitle(title);
        ImageView backView = (ImageView) findViewById(R.id.back_title);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new YilianPayClickListener(this));
        webView = (WebView) findViewById(R.id.webcontent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new YilianPayWebViewClient(this));
        webView.clearCache(true);
        removeJavascriptInterface(webView);
        EventBus.getDefault().register(this);
    }

    /**
     * 去除 WebView 的js漏洞
     */
    private void removeJavascriptInterface(WebView webView) {
        // Runs only on API levels 12 through 16: HONEYCOMB is 11 and JELLY_BEAN_MR1 is 17, and
        // both bounds are exclusive.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops any later CloseEvent from reaching an
        // activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 响应关闭此页面的消息
     */
    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    public final void showPayDialog(String msg, String actionStr, boolean finish) {
        // Skipped while the activity is finishing, so a closing window gets no dialog and myDialog
        // keeps its previous value.
        if (!isFinishing()) {
            DialogBuilder builder = DialogBuilder.createMessage(msg, actionStr);
            myDialog = new ChoiceDialogBuilder().createDialog(context, builder,
                    new YilianPayDialogListener(this, finish));
        }
    }
}
