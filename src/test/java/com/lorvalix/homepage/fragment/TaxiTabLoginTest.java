/*
 * Logs out, builds the home map and taps the taxi tab, expecting a login screen to be started. It
 * then signs in through that login intent, advances the main looper by a second, and delivers
 * RESULT_OK for the login intent back to the home activity, as returning from the login would.
 * After that, the taxi order fragment must be on top.
 */
package com.lorvalix.homepage.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cytavia.order.fragement.CreateTorderFragement;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.activity.MainMapActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signed out, the taxi tab asks for a login first; signed in there, the taxi form opens.
 */
public class TaxiTabLoginTest extends LocalServerTest {
  /**
   * This is read when the test instance is created, and JUnit creates a new instance for each
   * test.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void signedOutTaxiTabOpensTheFormAfterLogin() throws Exception {
    // Logging out first means the tab sees no account, whatever an earlier test left signed in.
    PilotApp.logout();
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    JobSteps.tap(home.getMapFragment().getView().findViewById(R.id.taxitab));
    Intent login = JobSteps.startedActivity(app, LoginActivity.class);
    assertNotNull("login opened", login);

    JobSteps.signIn(server, "13800000118", login);
    // Advancing one second of looper time runs delayed work posted by the sign-in before the
    // result is delivered.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The result is tied to the login intent, so the home's result handling sees the request that
    // started the login.
    shadowOf(home).receiveResult(login, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("taxi form opened", home.getTopFragment() instanceof CreateTorderFragement);
  }
}
