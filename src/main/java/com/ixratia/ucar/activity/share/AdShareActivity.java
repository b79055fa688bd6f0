/*
 * Shows a share panel for an IndexFocusImg passed under the entry extra, and sends it to WeChat
 * chats, WeChat moments, SMS or Weibo. onCreate registers both SDK clients and starts loading the
 * entry's picture into shareBitmap. The Weibo share uses that picture once it is loaded and the
 * app icon before then. Replies from the other apps come through onNewIntent, where both SDKs
 * parse the intent and call back onResp or onResponse. Only a Weibo result code of 0 shows a
 * message.
 */
package com.ixratia.ucar.activity.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.IndexFocusImg;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lorvalix.base.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

import unnamed.AdShareRunnable;
import unnamed.BitmapCallbackAdapter;
import unnamed.ImageLoader;
import unnamed.OAuthToken;
import unnamed.WeiboApi;
import unnamed.WeiboApiFactory;
import unnamed.WeiboAuthInfo;
import unnamed.WeiboAuthListener;
import unnamed.WeiboCallbacks;
import unnamed.WeiboMultiMessage;
import unnamed.WeiboResponse;
import unnamed.WeiboShareRequest;

/**
 * 分享页面
 */
public class AdShareActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler, WeiboCallbacks.ResponseListener {

	// 微信
	private IWXAPI wxApi;
	// 微博
	private WeiboApi weiboShareHandler;

	// 活动实体类及图片
	IndexFocusImg shareEntry;

	/**
	 * Filled asynchronously by the image loader; stays null if picPath is empty or the load has
	 * not finished.
	 */
	private Bitmap shareBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_share_fragment);
		//init view
		findViewById(R.id.friend).setOnClickListener(this);
		findViewById(R.id.sina).setOnClickListener(this);
		findViewById(R.id.weixin).setOnClickListener(this);
		findViewById(R.id.sms).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.bg_click_zone).setOnClickListener(this);

		// 初始化微信
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		// 初始化微博客户端分享
		weiboShareHandler = WeiboApiFactory.createWeiboApi(this, "YOUR_WEIBO_APP_KEY");
		weiboShareHandler.registerApp();

		// 获取传值数据
		shareEntry = (IndexFocusImg) getIntent().getSerializableExtra("entry");

		// 分享到微博的图片
		if (!TextUtils.isEmpty(shareEntry.picPath)) {
			ImageLoader.getInstance().loadImage(shareEntry.picPath, new BitmapCallbackAdapter() {
				@Override
				public void onBitmapLoaded(Bitmap bitmap) {
					shareBitmap = bitmap;
				}
			});
		}
		// 恢复时处理微博分享回调
		if (savedInstanceState != null) {
			// A non-null saved state means the activity was recreated, so the intent that started
			// it is passed to the Weibo SDK to pick up any reply it carries.
			weiboShareHandler.handleWeiboResponse(getIntent(), this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Both SDKs are given each new intent, so a reply from either app reaches onResp or
		// onResponse on this activity.
		wxApi.handleIntent(getIntent(), this);
		weiboShareHandler.handleWeiboResponse(intent, this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.weixin:
				// 分享到微信
				shareToWeixin(0);
				break;
			case R.id.friend:
				// 分享到朋友圈
				shareToWeixin(1);
				break;
			case R.id.sms:
				// 分享到短信,此处为调用系统短信分享
				Uri smsToUri = Uri.parse("smsto:");
				Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
				// The body is the share title followed directly by the link, with no separator
				// between them.
				sendIntent.putExtra("sms_body", shareEntry.shareTitle + shareEntry.picPointUrl);
				sendIntent.setType("vnd.android-dir/mms-sms");//设置分享行为，设置content type
				startActivityForResult(sendIntent, 1002);
				break;
			case R.id.sina:
				// 分享到新浪微博
				new Thread(new AdShareRunnable(this)).start();
				break;
			case R.id.cancel:
				// 取消分享面板
				finish();
				break;
			case R.id.bg_click_zone:
				//点击分享页面其他地方
				finish();
				break;
			default:
				break;
		}

	}

	/**
	 * 微信分享
	 *
	 * @param flag 为0时分享到朋友,为1时则分享到朋友圈
	 */
	private void shareToWeixin(int flag) {
		boolean isInstalledWeixin = false;
		// Detects WeChat by scanning every installed application for its package name; when
		// context is null the scan is skipped and the not-installed toast is shown.
		if (context != null) {
			List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);
			for (ApplicationInfo packageInfo : packages) {
				if (packageInfo.packageName.equals("com.tencent.mm")) {
					isInstalledWeixin = true;
					break;
				}
			}
		}
		if (!isInstalledWeixin) {
			showToast(getString(R.string.share_notice_not_installed_wx));
		} else {
			WXWebpageObject webpageObject = new WXWebpageObject();
			webpageObject.webpageUrl = shareEntry.picPointUrl;
			WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
			mediaMessage.title = shareEntry.shareTitle;
			mediaMessage.description = shareEntry.title;
			// The thumbnail is the app icon, decoded afresh on each share and encoded as PNG.
			mediaMessage.thumbData = toPngBytes(getIconBitmap());

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = "huodong" + System.currentTimeMillis();
			// flag 0 selects a chat session and 1 the moments timeline; any other value leaves
			// scene unset by this code.
			if (flag == 0) {
				// 分享到朋友
				req.scene = SendMessageToWX.Req.WXSceneSession;
			} else if (flag == 1) {
				// 分享到朋友圈
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			}
			req.message = mediaMessage;
			wxApi.sendReq(req);
		}

	}

	private Bitmap getIconBitmap() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.icon);
	}

	/**
	 * Encodes the bitmap as PNG and then recycles it, so the caller must not draw or reuse that
	 * bitmap afterwards; the quality value 100 has no effect on lossless PNG.
	 */
	private static byte[] toPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		bitmap.recycle();
		byte[] output = os.toByteArray();
		try {
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return output;
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
	}

	@Override
	public final void onResponse(WeiboResponse baseResponse) {
		// Only result code 0 produces feedback; every other code is ignored.
		switch (baseResponse.errCode) {
			case 0:
				showToast(getString(R.string.share_send_success));
				break;
			default:
				break;
		}
	}

	//点击分享新浪微博
	public static void shareToWeibo(AdShareActivity activity) {
		// The Weibo text joins the title, the link and a mention; title and actionUrl repeat the
		// first two.
		TextObject textObject = new TextObject();
		textObject.text = activity.shareEntry.shareTitle
				+ activity.shareEntry.picPointUrl
				+ " @示例出行";
		textObject.title = activity.shareEntry.shareTitle;
		textObject.actionUrl = activity.shareEntry.picPointUrl;

		ImageObject imageObject = new ImageObject();
		// Falls back to a freshly decoded app icon when the picture has not loaded in time.
		if (activity.shareBitmap != null) {
			imageObject.setImageObject(activity.shareBitmap);
		} else {
			imageObject.setImageObject(activity.getIconBitmap());
		}

		WeiboMultiMessage multiMessage = new WeiboMultiMessage();
		multiMessage.textObject = textObject;
		multiMessage.imageObject = imageObject;

		WeiboShareRequest weiboShareRequest = new WeiboShareRequest();
		weiboShareRequest.transaction = String.valueOf(System.currentTimeMillis());
		weiboShareRequest.multiMessage = multiMessage;

		new WeiboAuthInfo(activity, "YOUR_WEIBO_APP_KEY",
				"http://share.example/",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

		// Reads the stored token from the Weibo SDK's shared preferences; missing entries yield
		// empty strings and 0, so an empty token can be sent.
		Context context = activity.getApplicationContext();
		OAuthToken oauthToken = null;
		if (context != null) {
			oauthToken = new OAuthToken();
			SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
			oauthToken.userId = pref.getString("uid", "");
			oauthToken.accessToken = pref.getString("access_token", "");
			oauthToken.expiresIn = pref.getLong("expires_in", 0);
		}

		String token = "";
		if (oauthToken != null) {
			token = oauthToken.accessToken;
		}

		// Sends the request with the token found above, together with a WeiboAuthListener bound to
		// this activity.
		activity.weiboShareHandler.sendRequest(activity,
				weiboShareRequest, token, new WeiboAuthListener(
						activity));
	}
}
