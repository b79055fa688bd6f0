package com.ixratia.ucar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.stubserver.StubServer;
import com.lorvalix.base.application.PilotApp;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Steps the job tests share: sign in through the app's login screen, wait, run what the app started. */
public final class JobSteps {
  private JobSteps() {
  }

  /** Signs the phone in through LoginActivity with the code the server stand-in issued. */
  public static void signIn(StubServer server, String phone) throws Exception {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
    login.findViewById(R.id.login_get_code).performClick();
    waitFor(() -> server.smsCode(phone) != null);
    ((EditText) login.findViewById(R.id.login_verify_code)).setText(server.smsCode(phone));
    login.findViewById(R.id.login_button).performClick();
    if (!waitFor(PilotApp::isLogin)) {
      throw new AssertionError("sign-in of " + phone + " did not finish");
    }
  }

  /** The text of the last toast shown: the app's CustomToast (its TextViewInfo) or a plain one. */
  public static String lastToast() {
    android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (toast == null) {
      return null;
    }
    android.view.View text = toast.getView() == null ? null : toast.getView().findViewById(R.id.TextViewInfo);
    return text instanceof android.widget.TextView ? ((android.widget.TextView) text).getText().toString()
        : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
  }

  /**
   * Lets the main looper run, its clock keeping pace, until the condition holds or about 10 s have
   * passed (the push service connects 5 s after it starts).
   */
  public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) {
        return true;
      }
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  /** Runs the services the app asked to start (Robolectric only records startService), e.g. the push service. */
  @SuppressWarnings("unchecked")
  public static void runStartedServices(Application app) throws ClassNotFoundException {
    for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
      Class<? extends Service> type = (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
      Robolectric.buildService(type, i).create().startCommand(0, 1);
    }
  }

  /** Waits for the app to start an activity of the given class; answers its intent or null. */
  public static Intent startedActivity(Application app, Class<?> type) throws InterruptedException {
    Intent[] found = new Intent[1];
    waitFor(() -> {
      for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
        if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
          found[0] = i;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }
}
