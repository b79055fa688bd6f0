package com.lorvalix.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.common.share.bean.ShareEntity;
import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ShareResourceIds.ShareViewIds;

/** J35: the share grid offers the channels there are apps for; the system channel hands the text on and reports it sent. */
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
