/*
 * Payment page hosted in a WebView: the URL, title, recharge type and amount come from the intent,
 * and page events go to WePayWebViewClient. The back button goes to WePayClickListener. Dialogs
 * built here are stored in the public myDialog field, and a CloseEvent through EventBus finishes
 * the screen.
 */
package com.lorvalix.basecommon.pay.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lorvalix.base.activity.BaseActivity;

import unnamed.ChoiceDialogBuilder;
import unnamed.CloseEvent;
import unnamed.DialogBuilder;
import unnamed.DialogCallback;
import de.greenrobot.event.EventBus;
import com.ixratia.ucar.pilot.R;
import unnamed.WePayClickListener;
import unnamed.WePayDialogListener;
import unnamed.WePayWebViewClient;

/**
* 网页支付窗口
**/
public class WePayWebActivity extends BaseActivity {
	public int rechargeType = -1;
	public double payAmount;
	public WebView webView;

	public String dialogTitle;
	public String dialogMessage;
    public AlertDialog myDialog = null;
	protected String title;
	protected String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay_myuser_invite_layout);
		if (getIntent() != null) {
			url = getIntent().getStringExtra("url");
			title = getIntent().getStringExtra("title");
			rechargeType = getIntent().getIntExtra("rechargeType", -1);
			// -1 is the default when the amount extra is absent.
			payAmount = getIntent().getDoubleExtra("rechargeAmount", -1);
		}

		initTitle(title);
		ImageView backView = (ImageView) findViewById(R.id.back_title);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new WePayClickListener(this));
		webView = (WebView) findViewById(R.id.webcontent);
		
		// Payment pages need JavaScript and DOM storage to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);//webview 本地存储相关问题
		webView.loadUrl(url);
		webView.setWebViewClient(new WePayWebViewClient(this));
		// Passing true clears the disk cache as well as memory.
		webView.clearCache(true);
		
		// On API 12 through 16, removes the JavaScript interface that WebView registers by itself
		// on those releases.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		} 
 
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(CloseEvent event) {
		finish();
	}

	/**
	 * Skips building a dialog while the activity is finishing, so no window is attached to a
	 * closing screen.
	 */
	public final void showMessageDialog(String title, String msg) {
		if(!isFinishing()) {
            DialogBuilder dialog = DialogBuilder.createMessage(title, msg);
            myDialog = new ChoiceDialogBuilder().createDialog(context, dialog, new WePayDialogListener(this));
        }
	}

	/**
	 * Static helper: builds a two-button confirm dialog with the phone number appended to the
	 * prompt, and stores it on the activity so it can be reached later.
	 */
	public static void showCallPhoneDialog(WePayWebActivity activity, DialogCallback dialogCallback, String phoneNum) {
		DialogBuilder dialog = DialogBuilder.createTwoButtons(activity.getString(R.string.about_call_phone_)+phoneNum, activity.getString(R.string.action_fangqi), activity.getString(R.string.action_sure));
		activity.myDialog = new ChoiceDialogBuilder().createDialog(activity.context, dialog, dialogCallback);
	}
}
