package com.ixratia.ucar;

import com.ixratia.ucar.application.UCarNewApp;
import com.ixratia.ucar.stubserver.StubServer;

import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import unnamed.PrefsUtils;

/**
 * Base of the app tests: the app (UCarNewApp) runs against the server stand-in, which starts before
 * the application is created and is reached through the local environment (EnvForLocal).
 */
@RunWith(AppTestRunner.class)
@Config(application = UCarNewApp.class, shadows = ShadowQueuedBroadcastReceiver.class)
public abstract class LocalServerTest {
  protected static StubServer server;

  /**
   * One stand-in serves every test class of the run: the app keeps the address it read first
   * (EnvForLocal's constants live as long as Robolectric's class loader, which the test classes
   * share), so the server stays up until the JVM ends.
   */
  @BeforeClass
  public static void startServer() throws Exception {
    if (server != null) {
      return;
    }
    server = new StubServer();
    server.setStepSeconds(0);
    server.start(0, 0);
    System.setProperty("ucar.developLevel", "6");
    System.setProperty("ucar.server", "http://localhost:" + server.httpPort());
    System.setProperty("ucar.push.port", String.valueOf(server.pushPort()));
    System.setProperty("ucar.monitor.port", String.valueOf(server.monitorPort()));
    StubServer started = server;
    Runtime.getRuntime().addShutdownHook(new Thread(started::stop));
  }

  /**
   * Each test starts as a fresh install: the app binds its preferences once, in a static
   * (PrefsUtils), which outlives Robolectric's reset; else the next test's first requests would go
   * out as the member this one signed in (key_uuid), and their late answers would put that member
   * back after the next sign-in.
   */
  @After
  public void forgetPreferences() throws Exception {
    Field bound = PrefsUtils.class.getDeclaredField("preferences");
    bound.setAccessible(true);
    SharedPreferences kept = (SharedPreferences) bound.get(null);
    if (kept != null) {
      kept.edit().clear().commit();
    }
  }
}
