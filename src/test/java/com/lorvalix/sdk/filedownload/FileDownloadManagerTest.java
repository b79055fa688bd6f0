/*
 * Checks FileDownloadManager against a local HTTP server whose default handler answers 200 with
 * the request path as body. Robolectric is told to hand FileDownloadService's binder to any
 * bindService for that service, so managers created in a test reach a real service. Callbacks are
 * recorded by Recorder into synchronized lists and checked after polling with waitFor; one test
 * queues two managers, one cancels a download blocked mid-body, one calls the service's binder
 * interface directly.
 */
package com.lorvalix.sdk.filedownload;

import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.ixratia.ucar.AppTestRunner;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Two downloads asked for before the download service is bound (a patch and an update at start):
 * once it binds, each finished download is told to the callback of the manager that asked for it.
 */
@RunWith(AppTestRunner.class)
public class FileDownloadManagerTest {
  private HttpServer server;

  @Before
  public void setUp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Port 0 lets the system pick a free port; the base URL reads it back from getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // A request for "/patch" answers the six bytes "/patch"; only the file's existence is
      // checked, not its content.
      byte[] body = exchange.getRequestURI().getPath().getBytes("UTF-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    // Any bindService for this intent now receives the binder of a freshly created service.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FileDownloadService.class),
        new ComponentName(app, FileDownloadService.class), Robolectric.buildService(FileDownloadService.class).create().get().onBind(null));
  }

  @After
  public void tearDown() {
    // A delay of 0 stops the server without waiting for open exchanges.
    server.stop(0);
  }

  @Test
  public void eachQueuedDownloadReportsToItsOwnManager() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    // Callbacks can arrive off the test thread, so both lists are synchronized.
    List<String> patch = Collections.synchronizedList(new ArrayList<>());
    List<String> update = Collections.synchronizedList(new ArrayList<>());
    File patchFile = new File(app.getCacheDir(), "patch.jar");
    File updateFile = new File(app.getCacheDir(), "update.apk");

    new FileDownloadManager(app, new Recorder(patch)).download(new DownloadFileConfiguration(patchFile.getPath(), base + "/patch", false));
    new FileDownloadManager(app, new Recorder(update)).download(new DownloadFileConfiguration(updateFile.getPath(), base + "/update", false));

    // Waits for two reports in total, then each list must hold only its own path; a report sent to
    // the wrong manager would leave one list with two entries.
    assertTrue(waitFor(() -> patch.size() + update.size() == 2));
    assertEquals(Collections.singletonList(patchFile.getPath()), patch);
    assertEquals(Collections.singletonList(updateFile.getPath()), update);
    assertTrue(updateFile.isFile());
  }

  /** Cancelling a running download (the update dialog's cancel) stops it: it never finishes and no file is left. */
  @Test
  public void cancelledDownloadDoesNotFinish() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CountDownLatch rest = new CountDownLatch(1);
    // The response declares 16384 bytes but sends only the first 8192 and then blocks on the latch
    // for up to 30 seconds, so the download is running when it is cancelled.
    server.createContext("/slow", exchange -> {
      exchange.sendResponseHeaders(200, 16384);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(new byte[8192]);
        out.flush();
        rest.await(30, TimeUnit.SECONDS);
        out.write(new byte[8192]);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    List<String> finished = Collections.synchronizedList(new ArrayList<>());
    File file = new File(app.getCacheDir(), "cancelled.apk");
    DownloadFileConfiguration configuration = new DownloadFileConfiguration(file.getPath(),
        "http://127.0.0.1:" + server.getAddress().getPort() + "/slow", false);
    FileDownloadManager manager = new FileDownloadManager(app, new Recorder(finished));
    manager.download(configuration);
    try {
      assertTrue(waitFor(() -> FileDownloadManager.isRunning(configuration)));
      manager.cancel(configuration);
    } finally {
      rest.countDown();
    }
    // An empty pending list means the service has dropped the cancelled task.
    assertTrue(waitFor(() -> FileDownloadService.getPendingConfigurations().isEmpty()));
    assertEquals(Collections.emptyList(), finished);
    assertFalse(file.exists());
  }

  /** Letting a Wi-Fi-only download run when the service holds no task for its path does not throw. */
  @Test
  public void downloadableWithoutTaskDoesNotThrow() throws Exception {
    // A separate service instance is bound directly, with no queued task for the path below.
    IFileDownloadManager service = IFileDownloadManager.Stub.asInterface(
        Robolectric.buildService(FileDownloadService.class).create().get().onBind(null));
    // The third argument is true; the test passes as long as the call throws nothing.
    service.isDownloadable(new DownloadFileConfiguration(
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.apk").getPath(), "http://127.0.0.1/none", true));
  }

  /**
   * Adds the configuration's download path to the given list each time onStart is invoked; the
   * tests count these entries as the reports.
   */
  private static final class Recorder extends FileDownloadCallbackInterface {
    private final List<String> finished;

    Recorder(List<String> finished) {
      this.finished = finished;
    }

    @Override
    public void onStart(DownloadFileConfiguration configuration) {
      finished.add(configuration.getmDownloadPath());
    }

    @Override
    public void onPrepare() {
    }
  }
}
