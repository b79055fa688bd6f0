/*
 * Shows a web page in a WebView and lets the user share it through up to six channels listed in
 * the starting intent. onCreate builds the page URL, configures the WebView and fills the share
 * menu slots, tagging each slot with its PromotionShareDto. A slot click maps the share type to a
 * platform key and passes a ShareInfo to shareByPlatform, which records a tracking event and calls
 * the card service. Share outcomes arrive through onResp, onResponse or onActivityResult and
 * appear as toasts. A pending WebView file chooser callback is held in fileCallback until
 * onActivityResult answers it, and an EventBus event can close the page with a result.
 */
package com.lorvalix.biz.mine.share.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.cache.promotion.dto.PromotionShareDto;
import com.lorvalix.common.share.shareInfo.ShareInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.ixratia.ucar.pilot.R;
import unnamed.ClickTrackAspect;
import unnamed.ExtrasHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MyUserShareBackListener;
import unnamed.ServiceLocator;
import unnamed.ShareDownloadListener;
import unnamed.ShareWebChromeClient;
import unnamed.ShareWebViewClient;
import unnamed.UriPathUtil;
import de.greenrobot.event.EventBus;
import unnamed.WeiboCallbacks;
import unnamed.WeiboResponse;

@SuppressLint("NewApi")
public class MyUserShareActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler, WeiboCallbacks.ResponseListener {
   private WebView webView;
   /**
    * Address loaded into the WebView: the forwardurl extra or a default share page, in either case
    * with an appversion query parameter appended.
    */
   private String pageUrl;
   /**
    * Pending WebView file chooser callback; each answered path in onActivityResult sets it back to
    * null. While it is set, onPause skips reloading the page.
    */
   private ValueCallback fileCallback;

   private TextView shareButton;
   private RelativeLayout shareOverlay;

   /**
    * Raw list from the shareList extra; each element is cast to PromotionShareDto, and only the
    * first six are shown.
    */
   private List shareItems = new ArrayList();
   private boolean isShowShare = false;
   /**
    * Platform key (weixin, weixinonline, sinaweibo, sms, qzone or qq) set by a slot click or by
    * the static setter and read by shareByPlatform; any other value shares nothing.
    */
   private String sharePlatform = null;

   @SuppressLint("NewApi")
   WebViewClient webViewClient = new ShareWebViewClient(this);

   WebChromeClient webChromeClient = new ShareWebChromeClient(this);

   /** Called when the activity is first created. */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.myuser_invite_layout);

      String forwardUrl = getIntent().getStringExtra("forwardurl");
      String title = getIntent().getStringExtra("title");
      // Replaces the empty default list and is null when the extra is absent, which the null
      // checks below allow.
      shareItems = getIntent().getParcelableArrayListExtra("shareList");
      isShowShare = getIntent().getBooleanExtra("isShowShare", false);
      // A null or blank forwardurl falls back to the default share page under the app's domain.
      if (forwardUrl == null || forwardUrl.trim().equals("")) {
         pageUrl = PilotApp.getDomain() + "/app/share/180/index.do";
      } else {
         pageUrl = forwardUrl;
      }
      // Example: a URL ending in index.do gains ?appversion=600351, while one already holding
      // ?id=7 gains &appversion=600351 instead.
      if (pageUrl.indexOf("?") != -1) {
         pageUrl += "&appversion=600351";
      } else {
         pageUrl += "?appversion=600351";
      }

      // A null or blank title extra falls back to the string resource title.
      if (title == null || title.trim().equals("")) {
         initTitle(R.string.myuser_invite);
      } else {
         initTitle(title);
      }
      shareButton = ((TextView) findViewById(R.id.text_btn));
      shareOverlay = ((RelativeLayout) findViewById(R.id.showsharebg));
      shareOverlay.setOnClickListener(this);

      ImageView backTitle = (ImageView)findViewById(R.id.back_title);
      backTitle.setVisibility(View.VISIBLE);
      backTitle.setOnClickListener(new MyUserShareBackListener(this));

      // The share button is shown only when the caller asked for it and at least one entry exists;
      // otherwise it is left untouched.
      if (isShowShare && shareItems != null && shareItems.size() > 0) {
         shareButton.setVisibility(View.VISIBLE);
         shareButton.setOnClickListener(this);
         shareButton.setText("分享");
      }

      webView = ((WebView) findViewById(R.id.webcontent));

      // Scripts and DOM storage are enabled for the page, and wide viewport plus overview mode fit
      // wide pages to the screen.
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setSupportZoom(true);
      webView.getSettings().setUseWideViewPort(true);
      webView.getSettings().setDomStorageEnabled(true);
      webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.loadUrl(pageUrl);
      // The clients and download listener are helper objects that receive this activity.
      webView.setWebViewClient(webViewClient);
      webView.setWebChromeClient(webChromeClient);
      webView.setDownloadListener(new ShareDownloadListener(this));
      webView.clearCache(true);
      // drop the bridge object that older WebView versions expose to scripts
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
         webView.removeJavascriptInterface("searchBoxJavaBridge_");
      }


      //region 分享
      if(shareItems != null && shareItems.size() != 0) {
         // A failed cast or lookup stops filling at that slot; the error is only printed and the
         // page still opens.
         try {
            if(shareItems.size() > 0) {
               // The cast assumes the extra holds PromotionShareDto entries.
               PromotionShareDto dataModel = (PromotionShareDto)shareItems.get(0);

               if(dataModel != null) {
                  findViewById(R.id.shareitem1).setVisibility(View.VISIBLE);
                  ImageView imgShare1 = ((ImageView)findViewById(R.id.shareitemimage1));
                  imgShare1.setImageResource(getShareIconRes(dataModel.getShareType()));
                  TextView txtShare1 = ((TextView)findViewById(R.id.shareitemtext1));
                  txtShare1.setText(getShareLabel(dataModel.getShareType()));
                  findViewById(R.id.shareitem1).setOnClickListener(this);
                  findViewById(R.id.shareitem1).setTag(dataModel);
               }

               if(shareItems.size() >= 2) {
                  dataModel = (PromotionShareDto)shareItems.get(1);
                  if(dataModel != null) {
                     findViewById(R.id.shareitem2).setVisibility(View.VISIBLE);
                     ImageView imgShare2 = ((ImageView)findViewById(R.id.shareitemimage2));
                     imgShare2.setImageResource(getShareIconRes(dataModel.getShareType()));
                     TextView txtShare2 = ((TextView)findViewById(R.id.shareitemtext2));
                     txtShare2.setText(getShareLabel(dataModel.getShareType()));
                     findViewById(R.id.shareitem2).setOnClickListener(this);
                     findViewById(R.id.shareitem2).setTag(dataModel);
                     findViewById(R.id.shareitem3).setVisibility(View.VISIBLE);
                  }

                  if(shareItems.size() >= 3) {
                     dataModel = (PromotionShareDto)shareItems.get(2);
                     if(dataModel != null) {
                        findViewById(R.id.shareitem3).setVisibility(View.VISIBLE);
                        ImageView imgShare3 = ((ImageView)findViewById(R.id.shareitemimage3));
                        imgShare3.setImageResource(getShareIconRes(dataModel.getShareType()));
                        TextView txtShare3 = ((TextView)findViewById(R.id.shareitemtext3));
                        txtShare3.setText(getShareLabel(dataModel.getShareType()));
                        findViewById(R.id.shareitem3).setOnClickListener(this);
                        findViewById(R.id.shareitem3).setTag(dataModel);
                     }

                     if(shareItems.size() >= 4) {
                        dataModel = (PromotionShareDto)shareItems.get(3);
                        if(dataModel != null) {
                           findViewById(R.id.shareitem4).setVisibility(View.VISIBLE);
                           ImageView imgShare4 = ((ImageView)findViewById(R.id.shareitemimage4));
                           imgShare4.setImageResource(getShareIconRes(dataModel.getShareType()));
                           TextView txtShare4 = ((TextView)findViewById(R.id.shareitemtext4));
                           txtShare4.setText(getShareLabel(dataModel.getShareType()));
                           findViewById(R.id.shareitem4).setOnClickListener(this);
                           findViewById(R.id.shareitem4).setTag(dataModel);
                        }

                        if(shareItems.size() >= 5) {
                           dataModel = (PromotionShareDto)shareItems.get(4);
                           if(dataModel != null) {
                              findViewById(R.id.shareitem5).setVisibility(View.VISIBLE);
                              ImageView imgShare5 = ((ImageView)findViewById(R.id.shareitemimage5));
                              imgShare5.setImageResource(getShareIconRes(dataModel.getShareType()));
                              TextView txtShare5 = ((TextView)findViewById(R.id.shareitemtext5));
                              txtShare5.setText(getShareLabel(dataModel.getShareType()));
                              findViewById(R.id.shareitem5).setOnClickListener(this);
                              findViewById(R.id.shareitem5).setTag(dataModel);
                           }

                           if(shareItems.size() >= 6) {
                              dataModel = (PromotionShareDto)shareItems.get(5);
                              if(dataModel != null) {
                                 findViewById(R.id.shareitem6).setVisibility(View.VISIBLE);
                                 ImageView imgShare6 = ((ImageView)findViewById(R.id.shareitemimage6));
                                 imgShare6.setImageResource(getShareIconRes(dataModel.getShareType()));
                                 TextView txtShare6 = ((TextView)findViewById(R.id.shareitemtext6));
                                 txtShare6.setText(getShareLabel(dataModel.getShareType()));
                                 findViewById(R.id.shareitem6).setOnClickListener(this);
                                 findViewById(R.id.shareitem6).setTag(dataModel);
                              }
                           }
                        }
                     }
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      //endregion

      EventBus.getDefault().register(this);
   }

   /**
    * Maps share types 0 to 5 to channel icons, in the same type order used by getShareLabel and
    * onClick; any other type returns -1.
    */
   private static int getShareIconRes(int shareType) {
      int shareIconRes = -1;
      switch(shareType) {
         case 0:
            shareIconRes = R.drawable.waitresult_weixin_icon;
            break;
         case 1:
            shareIconRes = R.drawable.waitresult_weixinfriends_icon;
            break;
         case 2:
            shareIconRes = R.drawable.waitresult_sinaweibo_icon;
            break;
         case 3:
            shareIconRes = R.drawable.waitresult_sms_icon;
            break;
         case 4:
            shareIconRes = R.drawable.waitresult_qq_icon;
            break;
         case 5:
            shareIconRes = R.drawable.waitresult_qqzone_icon;
      }

      return shareIconRes;
   }

   /**
    * Same type order as getShareIconRes; an unknown type gets an empty label.
    */
   private static String getShareLabel(int shareType) {
      String label = "";
      switch(shareType) {
         case 0:
            label = "微信好友";
            break;
         case 1:
            label = "朋友圈";
            break;
         case 2:
            label = "微博";
            break;
         case 3:
            label = "短信";
            break;
         case 4:
            label = "QQ好友";
            break;
         case 5:
            label = "QQ空间";
      }

      return label;
   }

   /**
    * Static accessors give code holding an activity reference access to the private file callback
    * and platform key; the setters return the value they stored.
    */
   public static ValueCallback getFileCallback(MyUserShareActivity callback) {
      return callback.fileCallback;
   }

   public static ValueCallback setFileCallback(MyUserShareActivity callback, ValueCallback fileCallback) {
      callback.fileCallback = fileCallback;
      return fileCallback;
   }

   public static String setSharePlatform(MyUserShareActivity activity, String sharePlatform) {
      activity.sharePlatform = sharePlatform;
      return sharePlatform;
   }

   /**
    * Starts a share with whatever platform key is currently set.
    */
   public static void startShare(MyUserShareActivity activity, ShareInfo shareInfo) {
      activity.shareByPlatform(shareInfo);
   }

   /**
    * Hides both the menu and its backdrop, the same as a click on the backdrop.
    */
   private void hideShareMenu() {
      findViewById(R.id.showshare).setVisibility(View.GONE);
      shareOverlay.setVisibility(View.GONE);
   }

   /**
    * Turns the loading indicator off each time the activity comes back to the front, which also
    * clears the indicator left on by shareByPlatform for channels other than WeChat. Any exception
    * here is caught and dropped.
    */
   protected void onResume() {
      try {
         super.onResume();
         showLoading(false);
      } catch (Exception e) {
      }
   }

   /**
    * Reloads the page on every pause, except while fileCallback is waiting for a pick.
    */
   protected void onPause() {
      super.onPause();
      if(webView != null && fileCallback == null) {
         webView.reload();
      }

   }

   /**
    * Handles two kinds of result: share status from request 20112, and file picks for request 1
    * while a chooser callback is pending.
    */
   protected void onActivityResult(int requestCode, final int resultCode, Intent intent) {
      // The share handler's answer (its channel and status) comes back in the channel's own terms.
      if (requestCode == 20112 && intent != null) {
         // Example: status 1 becomes code 0 (success) on either path. Status 3 becomes Weibo code
         // 1 (cancel), and status 4 becomes WeChat code -2 (cancel). Anything else, including a
         // missing -1, maps to failure. Channel 4 goes to onResponse and every other channel goes
         // to onResp.
         int status = intent.getIntExtra("extra_share_status", -1);
         if (intent.getIntExtra("extra_show_channel", -1) == 4) {
            onResponse(new WeiboResponse(status == 1 ? 0 : status == 3 ? 1 : 2, null, null));
         } else {
            onResp(new BaseResp(status == 1 ? 0 : status == 4 ? -2 : -1, null, null));
         }
         return;
      }
      // A cancelled or empty pick still answers the callback with null, as the WebView expects one
      // answer for each chooser request.
      if (fileCallback != null && requestCode == 1 && (resultCode != RESULT_OK || intent == null)) {
         fileCallback.onReceiveValue(null);
         fileCallback = null;
         return;
      }
      if (fileCallback != null && resultCode == RESULT_OK && requestCode == 1 && intent != null) {
         // On API 21 and above, the callback takes a Uri array. Multiple picks come from ClipData,
         // but a data string, when present, replaces that array with one element; with neither,
         // null is passed.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // android 5.0以上
            try {
               String file = intent.getDataString();
               ClipData uriList = intent.getClipData();
               Uri[] uriArr = null;
               if(uriList != null) {
                  int num = uriList.getItemCount();
                  uriArr = new Uri[num];

                  for(int i = 0; i < num; ++i) {
                     Uri uri = uriList.getItemAt(i).getUri();
                     uriArr[i] = uri;
                  }
               }

               if(file != null) {
                  uriArr = new Uri[]{Uri.parse(file)};
               }

               fileCallback.onReceiveValue(uriArr);
               fileCallback = null;
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            // Older versions take one file Uri. Content URIs are resolved to a path through
            // UriPathUtil, file URIs give their path directly, and any other scheme or an empty
            // path answers null.
            try {
               Uri uri = intent != null && resultCode == RESULT_OK ? intent.getData() : null;
               if(uri == null) {
                  fileCallback.onReceiveValue(null);
                  fileCallback = null;
                  return;
               }

               String localPath = null;
               if("content".equalsIgnoreCase(uri.getScheme())) {
                  localPath = UriPathUtil.resolveUriPath(this, uri);
               } else if("file".equalsIgnoreCase(uri.getScheme())) {
                  localPath = uri.getPath();
               }

               if(TextUtils.isEmpty(localPath)) {
                  fileCallback.onReceiveValue(null);
                  fileCallback = null;
                  return;
               }

               Uri resultUri = Uri.fromFile(new File(localPath));
               fileCallback.onReceiveValue(resultUri);
               fileCallback = null;
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * Turns the loading indicator on, then dispatches on the lowercased platform key to record a
    * tracking event and start the card service share. Only the two WeChat branches turn the
    * indicator off here. A null or unknown key leaves it on and shares nothing.
    */
   private void shareByPlatform(ShareInfo shareInfo) {
      showLoading(true);

      if (sharePlatform != null) {
         if (sharePlatform.toLowerCase().equals("weixin")) {
            //微信
            ServiceLocator.getWalletService().trackEvent(context, "YQYL_wxhy");
            showLoading(false);
            ServiceLocator.getCardService().shareToWechat(this, shareInfo);
         } else if (sharePlatform.toLowerCase().equals("weixinonline")) { //朋友圈
            ServiceLocator.getWalletService().trackEvent(context, "YQYL_pyq");
            showLoading(false);
            ServiceLocator.getCardService().shareToWechatCircle(this, shareInfo);
         } else if (sharePlatform.toLowerCase().equals("sinaweibo")) {
            ServiceLocator.getWalletService().trackEvent(this, "YQYL_sinawb");
            ServiceLocator.getCardService().shareToWeibo(this, shareInfo);
         } else if (sharePlatform.toLowerCase().equals("sms")) { //短信
            ServiceLocator.getWalletService().trackEvent(this, "YQYL_dx");
            ServiceLocator.getCardService().shareToSms(this, shareInfo);
         } else if (sharePlatform.toLowerCase().equals("qzone")) { //qq空间
            ServiceLocator.getWalletService().trackEvent(this, "YQYL_qqkj");
            ServiceLocator.getCardService().shareToQzone(this, shareInfo);
         } else if (sharePlatform.toLowerCase().equals("qq")) { //qq好友
            ServiceLocator.getWalletService().trackEvent(this, "YQYL_qqhy");
            ServiceLocator.getCardService().shareToQq(this, shareInfo);
         }

      }

   }


   /**
    * Stores the new intent so that later getIntent calls see it; onCreate is not rerun, so the
    * page and menu keep the extras read at creation.
    */
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      setIntent(intent);
   }

   @Override
   protected void onDestroy() {
      // Unregisters before the base teardown, matching the register at the end of onCreate.
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   /**
    * Incoming WeChat requests are ignored; only responses are handled.
    */
   @Override
   public void onReq(BaseReq baseReq) {

   }

   /** WeChat's answer to a share from this page (0 sent, -2 cancelled, else failed) is shown. */
   @Override
   public void onResp(BaseResp baseResp) {
      showToast(getString(baseResp.errCode == 0 ? R.string.share_success
            : baseResp.errCode == -2 ? R.string.share_cancel : R.string.share_failed));
   }

   /** Weibo's answer (0 sent, 1 cancelled, 2 failed), shown the same way. */
   @Override
   public final void onResponse(WeiboResponse response) {
      showToast(getString(response.errCode == 0 ? R.string.share_success
            : response.errCode == 1 ? R.string.share_cancel : R.string.share_failed));
   }


   /**
    * Back closes the page with RESULT_OK instead of stepping back through WebView history.
    */
   public void onBackPressed() {
      setResult(RESULT_OK);
      finish();
   }

   @Override
   public void onClick(View v) {
      // join point handed to the click tracking aspect once the click is handled
      JoinPoint clickJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
      // The finally block makes tracking run even when a handler throws, for example on a slot
      // view without a DTO tag.
      try {
         if (v.getId() == R.id.back_title) {
            this.setResult(RESULT_OK);
            finish();
         } else if (v.getId() == R.id.shareitem1
               || v.getId() == R.id.shareitem2
               || v.getId() == R.id.shareitem3
               || v.getId() == R.id.shareitem4
               || v.getId() == R.id.shareitem5
               || v.getId() == R.id.shareitem6) {
            // Example: a tag with share type 4 selects qq and takes its summary from
            // getShareSummary, while type 1 selects weixinonline and takes getContent. An unknown
            // type gives an empty key and a null summary, so shareByPlatform shares nothing.
            PromotionShareDto dataModel = (PromotionShareDto) v.getTag();
            int shareType = dataModel.getShareType();

            sharePlatform = (4 == shareType ? "qq"
                  : 5 == shareType ? "qzone"
                  : 2 == shareType ? "sinaweibo"
                  : 3 == shareType ? "sms"
                  : 0 == shareType ? "weixin"
                  : 1 == shareType ? "weixinonline"
                  : "");
            String shareSummary = null;
            if (dataModel.getShareType() == 0 || dataModel.getShareType() == 4 || dataModel.getShareType() == 5) {
               shareSummary = dataModel.getShareSummary();
            } else if (dataModel.getShareType() == 1 || dataModel.getShareType() == 2 || dataModel.getShareType() == 3) {
               shareSummary = dataModel.getContent();
            }
            ShareInfo mShareInfo = new ShareInfo(dataModel.getShareTitle(),
                  shareSummary,
                  dataModel.getShareUrl(),
                  dataModel.getShareImgUrl());
            shareByPlatform(mShareInfo);
            // The menu closes after the share has been dispatched.
            hideShareMenu();
         } else if (v.getId() == R.id.text_btn) {
            // Toggles the menu: a hidden menu is shown together with its backdrop, and a visible
            // one is hidden with it.
            if(findViewById(R.id.showshare).getVisibility() == View.GONE) {
               if(findViewById(R.id.showshare).getVisibility() == View.GONE) {
                  findViewById(R.id.showshare).setVisibility(View.VISIBLE);
                  shareOverlay.setVisibility(View.VISIBLE);
               }
            } else {
               hideShareMenu();
            }

         } else if (v.getId() == R.id.showsharebg) {
            // A tap on the backdrop closes the menu.
            findViewById(R.id.showshare).setVisibility(View.GONE);
            shareOverlay.setVisibility(View.GONE);
         }
      } finally {
        ClickTrackAspect.getInstance().trackClick(clickJoinPoint);
      }
   }

   /**
    * A non-null event closes this page and sets RESULT_OK, attaching the event's extras under data
    * when they exist; a null event is ignored.
    */
   public void onEventMainThread(ExtrasHolder extras) {
      if (extras != null) {
         if (extras.extras != null) {
            Intent it = new Intent();
            it.putExtra("data", extras.extras);
            this.setResult(RESULT_OK, it);
         }
         finish();
      }
   }


   /**
    * Static description of onClick's signature, built once in the static block below and combined
    * with each click's arguments inside onClick.
    */
   private static final JoinPoint.StaticPart onClickJoinPoint;
   static {
      Factory factory = new Factory("MyUserShareActivity.java", MyUserShareActivity.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.share.activity.MyUserShareActivity", "android.view.View", "v", "", "void"), 629);
   }
}
