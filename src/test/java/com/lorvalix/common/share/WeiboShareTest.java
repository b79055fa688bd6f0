package com.lorvalix.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.ixratia.ucar.JobSteps;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.share.AdShareActivity;
import com.ixratia.ucar.pilot.mode.IndexFocusImg;
import com.lorvalix.common.share.bean.ShareEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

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
    // Channel 4 goes in here and must come back unchanged on the result intent, which the
    // second-to-last assertion checks.
    in.putExtra("extra_show_channel", 4);
    in.putExtra("extra_share_data", entity);
    // setup() runs create, start and resume, so the handler has already sent its request by the
    // time the started activity is read below.
    ActivityController<ShareHandlerActivity> handler = Robolectric.buildActivity(ShareHandlerActivity.class, in).setup();

    // Weibo answers by reopening the sharing screen with its answer.
    Intent answer = shadowOf(app).getNextStartedActivity();
    assertNotNull("nothing sent to Weibo", answer);
    // The reply is expected to target the handler itself, which is why passing it through
    // newIntent replays the answer on the same instance.
    assertEquals(ShareHandlerActivity.class.getName(), answer.getComponent().getClassName());
    handler.newIntent(answer);
    // Handling the answer must finish the screen; the result it set is then read through its
    // shadow.
    assertTrue(handler.get().isFinishing());
    assertEquals(4, shadowOf(handler.get()).getResultIntent().getIntExtra("extra_show_channel", -1));
    // The status extra must be 1; -1 is only the default returned when the extra is missing, so a
    // missing status fails here too.
    assertEquals(1, shadowOf(handler.get()).getResultIntent().getIntExtra("extra_share_status", -1));
  }

  /** A share whose picture is a file on the phone goes out once the picture is read. */
  @Test
  public void weiboShareWithLocalPictureIsSent() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File picture = new File(app.getCacheDir(), "share.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A 4x4 ARGB bitmap compressed to PNG gives a real, decodable image file for the share code
      // to read.
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    ShareEntity entity = new ShareEntity();
    entity.title = "邀请好友";
    entity.content = "送你一张用车券 ";
    entity.url = "http://localhost/app/invite?from=1";
    entity.imageUrl = "file://" + picture.getAbsolutePath();
    Intent in = new Intent(app, ShareHandlerActivity.class);
    in.putExtra("extra_show_channel", 4);
    in.putExtra("extra_share_data", entity);
    Robolectric.buildActivity(ShareHandlerActivity.class, in).setup();

    // Success here only means an intent aimed at the handler was started; its extras are not
    // checked.
    assertNotNull("nothing sent to Weibo", JobSteps.startedActivity(app, ShareHandlerActivity.class));
  }

  /** The campaign page keeps its picture for the Weibo share, in place of the app icon. */
  @Test
  public void campaignShareKeepsItsPicture() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File picture = new File(app.getCacheDir(), "campaign.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    IndexFocusImg entry = new IndexFocusImg();
    entry.picPath = "file://" + picture.getAbsolutePath();
    entry.shareTitle = "新春用车";
    // The page reads the campaign entry, carrying the local picture and the share title, from the
    // "entry" extra.
    Intent in = new Intent(app, AdShareActivity.class).putExtra("entry", entry);
    AdShareActivity page = Robolectric.buildActivity(AdShareActivity.class, in).setup().get();

    // shareBitmap is not reachable through the page's API, so it is read by reflection; waitFor
    // polls until the picture load has set it, and a false return fails the assertion.
    assertTrue("picture not kept", JobSteps.waitFor(() -> ReflectionHelpers.getField(page, "shareBitmap") != null));
  }
}
