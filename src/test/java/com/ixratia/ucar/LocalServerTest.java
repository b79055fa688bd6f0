package com.ixratia.ucar;

import com.ixratia.ucar.application.UCarNewApp;
import com.ixratia.ucar.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Base of the job tests: the app (UCarNewApp) runs against the server stand-in, which starts before
 * the application is created and is reached through the local environment (EnvForLocal).
 */
@RunWith(AppTestRunner.class)
@Config(application = UCarNewApp.class)
public abstract class LocalServerTest {
  protected static StubServer server;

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
}
