package com.lorvalix.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.common.share.bean.ShareEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A Weibo share goes out through the Weibo SDK; Weibo's answer comes back and reaches the share page as sent. */
public class WeiboShareTest extends LocalServerTest {
  @Test
  public void weiboShareIsSentAndReported() {
    Application app = RuntimeEnvironment.getApplication();
    ShareEntity entity = new ShareEntity();
    entity.title = "邀请好友";
    entity.content = "送你一张用车券 ";
    entity.url = "http://localhost/app/invite?from=1";
    Intent in = new Intent(app, ShareHandlerActivity.class);
    in.putExtra("extra_show_channel", 4);
    in.putExtra("extra_share_data", entity);
    ActivityController<ShareHandlerActivity> handler = Robolectric.buildActivity(ShareHandlerActivity.class, in).setup();

    // Weibo answers by reopening the sharing screen with its answer.
    Intent answer = shadowOf(app).getNextStartedActivity();
    assertNotNull("nothing sent to Weibo", answer);
    assertEquals(ShareHandlerActivity.class.getName(), answer.getComponent().getClassName());
    handler.newIntent(answer);
    assertTrue(handler.get().isFinishing());
    assertEquals(4, shadowOf(handler.get()).getResultIntent().getIntExtra("extra_show_channel", -1));
    assertEquals(1, shadowOf(handler.get()).getResultIntent().getIntExtra("extra_share_status", -1));
  }
}
