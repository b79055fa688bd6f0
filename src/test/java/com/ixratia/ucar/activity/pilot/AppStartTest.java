package com.ixratia.ucar.activity.pilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.ixratia.ucar.AppTestRunner;
import com.ixratia.ucar.activity.myuser.MyUserHomeFragment;
import com.ixratia.ucar.application.UCarNewApp;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.stubserver.StubServer;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.fragment.MainMapFragment;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PrefsUtils;

/** The app starts as Android starts it, against the server stand-in, and reaches the home screen. */
@RunWith(AppTestRunner.class)
@Config(application = UCarNewApp.class)
public class AppStartTest {
  private static StubServer server;

  /** Before the application is created: the server runs and the app is pointed at it (EnvForLocal). */
  @BeforeClass
  public static void startServer() throws Exception {
    server = new StubServer();
    server.setStepSeconds(0);
    server.start(0, 0);
    System.setProperty("ucar.developLevel", "6");
    System.setProperty("ucar.server", "http://localhost:" + server.httpPort());
    System.setProperty("ucar.push.port", String.valueOf(server.pushPort()));
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
    System.clearProperty("ucar.developLevel");
    System.clearProperty("ucar.server");
    System.clearProperty("ucar.push.port");
  }

  @Test
  public void launcherReachesHome() throws Exception {
    UCarNewApp app = (UCarNewApp) RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

    // The launcher: permission held, the load task runs, and after 3 s the home screen opens.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertTrue(splash.isFinishing());
    Intent next = shadowOf(app).getNextStartedActivity();
    while (next != null && (next.getComponent() == null
        || !MainMapActivity.class.getName().equals(next.getComponent().getClassName()))) {
      next = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull("MainMapActivity was not started", next);

    // Home: the map fragment and the drawer are added.
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    FragmentManager fragments = home.getSupportFragmentManager();
    assertTrue(fragments.findFragmentById(R.id.activity_main_layout) instanceof MainMapFragment);
    assertTrue(fragments.findFragmentById(R.id.activity_main_left_layout) instanceof MyUserHomeFragment);

    // The app-start request went to the stand-in and its answer was kept.
    for (int i = 0; i < 100 && !"4000000000".equals(PrefsUtils.getString("key_server_phone", "")); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("4000000000", PrefsUtils.getString("key_server_phone", ""));
  }
}
