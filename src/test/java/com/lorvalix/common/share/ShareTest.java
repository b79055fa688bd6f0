package com.lorvalix.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.wxapi.WXEntryActivity;
import com.lorvalix.base.cache.promotion.dto.PromotionShareDto;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.common.share.bean.ShareEntity;
import com.ixratia.ucar.pilot.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.PromotionManager;
import unnamed.ShareResourceIds.ShareViewIds;

/**
 * The share grid offers the channels there are apps for; the system channel hands the text on and reports
 * it sent; WeChat's answer comes back through the app's entry screen; a page that shares reports the answer.
 */
public class ShareTest extends LocalServerTest {
  @Test
  public void systemChannelSharesAndReportsBack() {
    Application app = RuntimeEnvironment.getApplication();
    ShareEntity entity = new ShareEntity();
    entity.title = "邀请好友";
    entity.content = "送你一张用车券 ";
    entity.url = "http://localhost/app/invite?from=1";
    Intent in = new Intent(app, ShareDialogActivity.class);
    in.putExtra("extra_show_channel", 1 | 4 | 1024);
    in.putExtra("extra_share_data", entity);
    ShareDialogActivity dialog = Robolectric.buildActivity(ShareDialogActivity.class, in).setup().get();

    // WeChat is not installed here: Weibo and the system share are offered.
    GridView grid = (GridView) dialog.findViewById(ShareViewIds.share_grid);
    assertEquals(2, grid.getAdapter().getCount());
    grid.performItemClick(null, 1, 1);
    ShadowActivity.IntentForResult toHandler = shadowOf(dialog).getNextStartedActivityForResult();
    assertEquals(1024, toHandler.intent.getIntExtra("extra_show_channel", -1));

    ShareHandlerActivity handler = Robolectric.buildActivity(ShareHandlerActivity.class, toHandler.intent).setup().get();
    Intent send = null;
    for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
      send = Intent.ACTION_SEND.equals(i.getAction()) ? i : send;
    }
    assertNotNull("system share opened", send);
    assertEquals("送你一张用车券 http://localhost/app/invite?from=1", send.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(handler.isFinishing());
    Intent result = shadowOf(handler).getResultIntent();
    assertEquals(1, result.getIntExtra("extra_share_status", -1));

    // The grid passes the handler's answer on to whoever asked for the share.
    shadowOf(dialog).receiveResult(toHandler.intent, Activity.RESULT_OK, result);
    assertTrue(dialog.isFinishing());
    assertEquals(1024, shadowOf(dialog).getResultIntent().getIntExtra("extra_show_channel", -1));
    assertEquals(1, shadowOf(dialog).getResultIntent().getIntExtra("extra_share_status", -1));

    // A channel run straight from the handler: QQ (its stand-in answers sent).
    Intent qq = new Intent(app, ShareHandlerActivity.class);
    qq.putExtra("extra_show_channel", 8);
    qq.putExtra("extra_share_data", entity);
    ShareHandlerActivity qqHandler = Robolectric.buildActivity(ShareHandlerActivity.class, qq).setup().get();
    assertTrue(qqHandler.isFinishing());
    assertEquals(1, shadowOf(qqHandler).getResultIntent().getIntExtra("extra_share_status", -1));
  }

  /**
   * From the more page: its share grid comes from the server (slot 35); WeChat answers through the
   * app's WeChat entry screen and the share handler reports the share sent.
   */
  @Test
  public void morePageSharesThroughWeChat() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13500135035");
    java.lang.reflect.Field map = unnamed.EventCodeMapProvider.class.getDeclaredField("eventCodeMap");
    map.setAccessible(true);
    map.set(unnamed.EventCodeMapProvider.getInstance(), new java.util.HashMap<String, String>());
    assertTrue("promotions loaded", JobSteps.waitFor(() -> PromotionManager.getInstance().getPromotion(35) != null));
    MyUserMoreActivity more = Robolectric.buildActivity(MyUserMoreActivity.class).setup().get();
    assertEquals(View.VISIBLE, more.findViewById(R.id.shareitem1).getVisibility());
    // A long press on the QR code opens the share grid at once.
    more.findViewById(R.id.qrcode).performLongClick();
    assertEquals(View.VISIBLE, more.findViewById(R.id.showshare).getVisibility());
    more.findViewById(R.id.shareitem1).performClick();
    Intent toHandler = JobSteps.startedActivity(app, ShareHandlerActivity.class);
    assertEquals("share type 0 is a WeChat friend", 1, toHandler.getIntExtra("extra_show_channel", -1));

    ShareHandlerActivity handler = Robolectric.buildActivity(ShareHandlerActivity.class, toHandler).setup().get();
    weChatAnswers(app);
    assertTrue(JobSteps.waitFor(handler::isFinishing));
    assertEquals(1, shadowOf(handler).getResultIntent().getIntExtra("extra_share_status", -1));
  }

  /** From a promotion page: each channel's answer comes back to the page, which reports it. */
  @Test
  public void sharePageReportsEachAnswer() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ArrayList<PromotionShareDto> shares = new ArrayList<>();
    for (int type : new int[] {0, 2}) {
      PromotionShareDto share = new PromotionShareDto();
      share.setShareType(type);
      share.setShareTitle("邀请好友");
      share.setShareSummary("送你一张用车券");
      share.setContent("送你一张用车券 ");
      share.setShareUrl("http://localhost/app/invite?from=1");
      shares.add(share);
    }
    Intent in = new Intent(app, MyUserShareActivity.class).putExtra("forwardurl", "http://localhost/app/invite")
        .putExtra("isShowShare", true).putParcelableArrayListExtra("shareList", shares);
    MyUserShareActivity page = Robolectric.buildActivity(MyUserShareActivity.class, in).setup().get();

    // The share button opens the grid at the first tap. WeChat (share type 0).
    page.findViewById(R.id.text_btn).performClick();
    assertEquals(View.VISIBLE, page.findViewById(R.id.showshare).getVisibility());
    page.findViewById(R.id.shareitem1).performClick();
    ShadowActivity.IntentForResult toWeChat = shadowOf(page).getNextStartedActivityForResult();
    ShareHandlerActivity weChat = Robolectric.buildActivity(ShareHandlerActivity.class, toWeChat.intent).setup().get();
    weChatAnswers(app);
    assertTrue(JobSteps.waitFor(weChat::isFinishing));
    ShadowToast.reset();
    shadowOf(page).receiveResult(toWeChat.intent, Activity.RESULT_OK, shadowOf(weChat).getResultIntent());
    assertTrue("WeChat's answer reported", JobSteps.waitFor(() -> page.getString(R.string.share_success).equals(JobSteps.lastToast())));

    // Weibo (share type 2): its answer reopens the handler, whose result the page reports.
    page.findViewById(R.id.text_btn).performClick();
    page.findViewById(R.id.shareitem2).performClick();
    ShadowActivity.IntentForResult toWeibo = shadowOf(page).getNextStartedActivityForResult();
    while (shadowOf(app).getNextStartedActivity() != null) {
      // only Weibo's answer is left to come
    }
    ActivityController<ShareHandlerActivity> weibo = Robolectric.buildActivity(ShareHandlerActivity.class, toWeibo.intent).setup();
    weibo.newIntent(shadowOf(app).getNextStartedActivity());
    assertTrue(weibo.get().isFinishing());
    ShadowToast.reset();
    // Weibo's answer started the handler again, so the handler's intent no longer names the request code.
    shadowOf(page).callOnActivityResult(toWeibo.requestCode, Activity.RESULT_OK, shadowOf(weibo.get()).getResultIntent());
    assertTrue("Weibo's answer reported", JobSteps.waitFor(() -> page.getString(R.string.share_success).equals(JobSteps.lastToast())));
  }

  /** A page's file input whose chooser is cancelled hears null, so the next file input works again. */
  @Test
  public void cancelledFileChooserAnswersThePage() {
    Application app = RuntimeEnvironment.getApplication();
    Intent in = new Intent(app, MyUserShareActivity.class).putExtra("forwardurl", "http://localhost/app/invite");
    MyUserShareActivity page = Robolectric.buildActivity(MyUserShareActivity.class, in).setup().get();
    WebView web = (WebView) page.findViewById(R.id.webcontent);
    ArrayList<Object> answers = new ArrayList<>();
    shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new WebChromeClient.FileChooserParams() {
      @Override public int getMode() { return MODE_OPEN; }
      @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
      @Override public boolean isCaptureEnabled() { return false; }
      @Override public CharSequence getTitle() { return null; }
      @Override public String getFilenameHint() { return null; }
      @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
    });
    ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
    shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
    assertEquals(1, answers.size());
    assertEquals(null, answers.get(0));
    assertEquals(null, MyUserShareActivity.getFileCallback(page));
  }

  /** WeChat's answer to a share opens the app's WeChat entry screen, which is run. */
  private static void weChatAnswers(Application app) throws Exception {
    Intent answer = JobSteps.startedActivity(app, WXEntryActivity.class);
    assertNotNull("WeChat answers the app's entry screen", answer);
    Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
  }

  @Test
  public void h5PageLoadsItsAddressAndHandsOtherLinksOn() {
    Application app = RuntimeEnvironment.getApplication();
    Intent in = new Intent(app, MyUserShareActivity.class);
    in.putExtra("forwardurl", "http://localhost/app/family/intro");
    in.putExtra("title", "亲情账户");
    MyUserShareActivity page = Robolectric.buildActivity(MyUserShareActivity.class, in).setup().get();
    WebView web = (WebView) page.findViewById(R.id.webcontent);
    assertEquals("http://localhost/app/family/intro?appversion=600351", shadowOf(web).getLastLoadedUrl());
    assertEquals("亲情账户", ((TextView) page.findViewById(R.id.base_title)).getText().toString());

    // A phone link on the page goes to the dialer; web links stay in the page.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
    Intent dial = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, dial.getAction());
    assertEquals("tel:4000000000", dial.getDataString());
    assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/app/other"));
  }
}
