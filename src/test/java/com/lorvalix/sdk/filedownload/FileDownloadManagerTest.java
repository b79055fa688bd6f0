package com.lorvalix.sdk.filedownload;

import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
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
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = exchange.getRequestURI().getPath().getBytes("UTF-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FileDownloadService.class),
        new ComponentName(app, FileDownloadService.class), Robolectric.buildService(FileDownloadService.class).create().get().onBind(null));
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  @Test
  public void eachQueuedDownloadReportsToItsOwnManager() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    List<String> patch = Collections.synchronizedList(new ArrayList<>());
    List<String> update = Collections.synchronizedList(new ArrayList<>());
    File patchFile = new File(app.getCacheDir(), "patch.jar");
    File updateFile = new File(app.getCacheDir(), "update.apk");

    new FileDownloadManager(app, new Recorder(patch)).download(new DownloadFileConfiguration(patchFile.getPath(), base + "/patch", false));
    new FileDownloadManager(app, new Recorder(update)).download(new DownloadFileConfiguration(updateFile.getPath(), base + "/update", false));

    assertTrue(waitFor(() -> patch.size() + update.size() == 2));
    assertEquals(Collections.singletonList(patchFile.getPath()), patch);
    assertEquals(Collections.singletonList(updateFile.getPath()), update);
    assertTrue(updateFile.isFile());
  }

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
