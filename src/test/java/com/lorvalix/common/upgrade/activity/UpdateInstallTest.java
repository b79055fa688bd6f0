/*
 * Runs the whole update path end to end against the local server under Robolectric. It first
 * points Robolectric's external storage at the folder holding the app's external files directory.
 * It also wires the download service's binder so that binding succeeds, then writes a seeded
 * random apk where the server publishes it. The More screen's update check, the About screen's
 * update button and the dialog's confirm button are driven in that order, each screen built from
 * the intent the previous one started. The downloaded bytes, the installer intent's type,
 * authority and grant flag, and the provider's name and size columns are checked, and then the
 * notification's saved intent is replayed.
 */
package com.lorvalix.common.upgrade.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.more.activity.MyUserMoreAboutActivity;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.sdk.filedownload.FileDownloadService;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A newer apk on the server: "More" checks, About offers it, the dialog downloads it, and the system installer
 * gets it through a content uri (targetSdk 34 refuses file://), again from the "ready to install" notification.
 */
public class UpdateInstallTest extends LocalServerTest {
  @Test
  public void newerApkIsDownloadedAndInstalled() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // On a device the app's external files lie under the mounted external storage root; Robolectric keeps them apart.
    File appDir = app.getExternalFilesDir(null);
    // Walks up from the external files directory until the folder named Android, whose parent
    // becomes the storage root; the loop relies on such an ancestor existing.
    while (!appDir.getName().equals("Android")) {
      appDir = appDir.getParentFile();
    }
    ShadowEnvironment.setExternalStorageDirectory(appDir.getParentFile().toPath());
    // Both the root and the mounted state are set before any screen is built, so the download code
    // sees them from its first read.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // The system binds the app's download service.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FileDownloadService.class),
        new ComponentName(app, FileDownloadService.class), Robolectric.buildService(FileDownloadService.class).create().get().onBind(null));
    signIn(server, "13500135034");
    byte[] bytes = new byte[300000];
    // The fixed seed 34 makes the 300000 bytes identical on every run, and the downloaded file is
    // compared to them byte for byte.
    new Random(34).nextBytes(bytes);
    // The directory comes from the ucar.stub.apkDir system property, falling back to
    // target/stub-apk; the file name must match the name read back from the app's update folder
    // below.
    File published = new File(System.getProperty("ucar.stub.apkDir", "target/stub-apk"), "app-600400.apk");
    published.getParentFile().mkdirs();
    Files.write(published.toPath(), bytes);
    // The finally block deletes the published apk even when an assertion fails, so a later run
    // finds no leftover file.
    try {
      MyUserMoreActivity more = Robolectric.buildActivity(MyUserMoreActivity.class).setup().get();
      // updateInfo is filled in by the check after setup returns, so the test polls for it before
      // asserting that an upgrade is offered.
      waitFor(() -> more.updateInfo != null);
      assertTrue(more.updateInfo.upgrade);
      more.findViewById(R.id.morehelp_aboutus).performClick();
      // The About screen is built from the intent the More screen started on the click, so it
      // receives whatever extras More put in.
      MyUserMoreAboutActivity about = Robolectric.buildActivity(MyUserMoreAboutActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
      about.findViewById(R.id.version_update).performClick();
      // This takes the most recent dialog, so the update dialog must be the last one shown before
      // this click.
      ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.update_dialog_rightbutton).performClick();

      // The downloaded file is compared only after the installer intent has been seen.
      Intent install = installerStarted(app);
      assertArrayEquals(bytes, Files.readAllBytes(new File(app.getExternalFilesDir("update"), "app-600400.apk").toPath()));
      assertEquals("application/vnd.android.package-archive", install.getType());
      // A content uri under this authority, together with the read grant checked next, is what
      // lets the installer open a file the app owns.
      assertEquals("com.ixratia.ucar.pilot.fileprovider", install.getData().getAuthority());
      assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
      // The app's file provider resolves the installer's uri to that file, at its full size.
      try (Cursor file = app.getContentResolver().query(install.getData(), null, null, null, null)) {
        assertTrue(file.moveToFirst());
        assertEquals("app-600400.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        // The size must equal the 300000 bytes written, tying the uri to the complete file.
        assertEquals(bytes.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
      }

      // Tapping the notification opens the install prompt, which hands the same file to the installer.
      NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      // The notification posted under id 1000 is looked up, and its pending intent's saved intent
      // builds the install screen as a tap would.
      Robolectric.buildActivity(UpdateInstallActivity.class, shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntent()).setup();
      // The second installer intent must carry the same content uri, so both routes hand over one
      // file.
      assertEquals(install.getData(), installerStarted(app).getData());
    } finally {
      published.delete();
    }
  }

  /**
   * Pops started intents inside waitFor until one has ACTION_VIEW; any intents met before it are
   * dropped, and the loop's update step also pops one more after the match.
   */
  private static Intent installerStarted(Application app) throws InterruptedException {
    // A one-element array lets the lambda, which can only capture effectively final locals, report
    // the found intent back out.
    Intent[] install = new Intent[1];
    waitFor(() -> {
      for (Intent i = shadowOf(app).getNextStartedActivity(); i != null && install[0] == null; i = shadowOf(app).getNextStartedActivity()) {
        install[0] = Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
      }
      return install[0] != null;
    });
    // The result of waitFor is ignored here; this null check is what fails the test when no
    // installer intent arrived in time.
    assertNotNull("the installer was started", install[0]);
    return install[0];
  }
}
