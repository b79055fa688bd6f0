package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Trip tests sign in through the login screen and book a trip through the app's own create request. */
public abstract class TripTestBase extends LocalServerTest {
  /** Each test signs in as a new member, so its trips are its own on the shared stand-in. */
  private static final AtomicInteger USERS = new AtomicInteger();
  protected LoginActivity login;

  /** Idles the main looper until the condition holds (HTTP answers come from other threads), up to about 30 s. */
  protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", done.getAsBoolean());
  }

  @Before
  public void signIn() throws Exception {
    String phone = "1370000" + (1000 + USERS.incrementAndGet());
    login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
    login.findViewById(R.id.login_get_code).performClick();
    waitFor("sms code", () -> server.smsCode(phone) != null);
    ((EditText) login.findViewById(R.id.login_verify_code)).setText(server.smsCode(phone));
    login.findViewById(R.id.login_button).performClick();
    waitFor("signed in", () -> PilotApp.getAccount() != null && phone.equals(PilotApp.getAccount().tel));
  }

  /** Opens the trip's detail and waits for its status fragment. */
  protected static TripDetailActivity openDetail(String orderId, String fragmentTag) throws Exception {
    Intent intent = new Intent().putExtra("orderId", orderId);
    TripDetailActivity detail = Robolectric.buildActivity(TripDetailActivity.class, intent).setup().get();
    waitFor(fragmentTag + " shown", () -> detail.orderDetail != null && fragment(detail, fragmentTag) != null
        && fragment(detail, fragmentTag).getView() != null);
    return detail;
  }

  /** Opens the rating page from the trip's detail. */
  protected static AppraiseDriverActivity openAppraise(TripDetailActivity detail) throws Exception {
    detail.openAppraiseDriver();
    return Robolectric.buildActivity(AppraiseDriverActivity.class, started(detail, AppraiseDriverActivity.class)).setup().get();
  }

  protected static Fragment fragment(TripDetailActivity detail, String tag) {
    return detail.getSupportFragmentManager().findFragmentByTag(tag);
  }

  /** Waits until the activity starts a screen of the given class and answers its intent. */
  protected static Intent started(Activity from, Class<?> screen) throws Exception {
    AtomicReference<Intent> found = new AtomicReference<>();
    waitFor(screen.getSimpleName() + " started", () -> {
      for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found.get() == null; i = shadowOf(from).getNextStartedActivity()) {
        if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
          found.set(i);
        }
      }
      return found.get() != null;
    });
    return found.get();
  }

  /** Books a trip through CreateOrderRequest and lets the stand-in drive it to its end (unpaid). */
  protected String finishedTrip() throws Exception {
    return JobSteps.finishedTrip(login, server);
  }
}
