package com.ixratia.ucar.activity.pilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.login.LoginActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.vip.activity.MemberInfoActivity;
import com.lorvalix.homepage.activity.MainMapActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A ucar2015:// link or a push's pushJump opens the jump page, which hands it to the home map. */
public class OpenFromOutsideTest extends LocalServerTest {
  /** The jump page with the given intent; answers the home-map intent it started. */
  private static Intent jump(Intent in) throws Exception {
    InvokeTransferActivity page = Robolectric.buildActivity(InvokeTransferActivity.class, in).setup().get();
    assertTrue(page.isFinishing());
    Intent home = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), MainMapActivity.class);
    assertNotNull("home map opened", home);
    return home;
  }

  @Test
  public void linkAndPushOpenTheirPages() throws Exception {
    String phone = "1350000" + (1000 + (int) (Math.random() * 8999));
    JobSteps.signIn(server, phone);
    assertTrue(JobSteps.waitFor(() -> PilotApp.getAccount() != null && phone.equals(PilotApp.getAccount().tel)));

    // A link: ucar2015://host/?{json}, "family" opens the family accounts.
    String json = "{\"p\":\"family\",\"pa\":\"\",\"v\":\"1\",\"c\":\"web\"}";
    Intent home = jump(new Intent(Intent.ACTION_VIEW, Uri.parse("ucar2015://host/?" + URLEncoder.encode(json, "UTF-8"))));
    assertEquals("URL_scheme", InvokeTransferActivity.transferSource);
    assertEquals("family", home.getBundleExtra("transferJump").getString("protocol"));
    Robolectric.buildActivity(MainMapActivity.class, home).setup();
    assertNotNull(JobSteps.startedActivity(RuntimeEnvironment.getApplication(), FamilyAccoutActivity.class));

    // A push: pushJump "h5" opens the web page with its title and address.
    Intent push = new Intent(RuntimeEnvironment.getApplication(), InvokeTransferActivity.class);
    push.putExtra("pushJump", "{\"p\":\"h5\",\"pa\":\"{\\\"title\\\":\\\"活动\\\",\\\"url\\\":\\\"http://localhost/act\\\"}\",\"v\":\"1\",\"c\":\"push\"}");
    home = jump(push);
    assertEquals("URL_apns", InvokeTransferActivity.transferSource);
    Robolectric.buildActivity(MainMapActivity.class, home).setup();
    Intent web = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), MyUserShareActivity.class);
    assertEquals("活动", web.getStringExtra("title"));
    assertEquals("http://localhost/act", web.getStringExtra("forwardurl"));
  }

  @Test
  public void laterLinkAndBadEscapeAreHandled() throws Exception {
    // A recharge link whose pa is not JSON keeps the page open; the next link it gets is the one handled.
    ActivityController<InvokeTransferActivity> page = Robolectric.buildActivity(InvokeTransferActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("ucar2015://host/?"
            + URLEncoder.encode("{\"p\":\"recharge\",\"pa\":\"paytype\",\"v\":\"1\",\"c\":\"web\"}", "UTF-8")))).setup();
    assertFalse(page.get().isFinishing());
    page.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ucar2015://host/?"
        + URLEncoder.encode("{\"p\":\"family\",\"pa\":\"\",\"v\":\"1\",\"c\":\"web\"}", "UTF-8"))));
    Intent home = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), MainMapActivity.class);
    assertNotNull("home map opened", home);
    assertEquals("family", home.getBundleExtra("transferJump").getString("protocol"));

    // A link with a bare '%' (not a valid escape) still goes on to the home map.
    jump(new Intent(Intent.ACTION_VIEW, Uri.parse("ucar2015://host/?{\"p\":\"family\",\"pa\":\"\",\"v\":\"1\",\"c\":\"100%\"}")));
  }

  @Test
  public void signedOutJumpAsksForLoginFirst() throws Exception {
    PilotApp.logout();
    Intent home = jump(new Intent(Intent.ACTION_VIEW, Uri.parse("ucar2015://host/?"
        + URLEncoder.encode("{\"p\":\"membercenter\",\"pa\":\"\",\"v\":\"1\",\"c\":\"web\"}", "UTF-8"))));
    MainMapActivity map = Robolectric.buildActivity(MainMapActivity.class, home).setup().get();
    Intent login = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), LoginActivity.class);
    assertNotNull("login opened", login);
    assertEquals("membercenter", login.getBundleExtra("transferJump").getString("protocol"));

    // Signed in on that page, the linked page opens, once: the home hearing the sign-in opens nothing more.
    JobSteps.signIn(server, "1350000" + (1000 + (int) (Math.random() * 8999)), login);
    shadowOf(map).receiveResult(login, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    int opened = 0;
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      opened += MemberInfoActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
    }
    assertEquals("member centre opened", 1, opened);
  }
}
