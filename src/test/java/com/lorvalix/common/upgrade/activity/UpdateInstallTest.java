package com.lorvalix.common.upgrade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixratia.ucar.LocalServerTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.PrefsUtils;

/** J34: the downloaded update is handed to the system installer through a content uri (targetSdk 34 refuses file://). */
public class UpdateInstallTest extends LocalServerTest {
  @Test
  public void installPromptOpensInstallerWithContentUri() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // On a device the app's external files lie under the external storage root; Robolectric keeps them apart.
    File appDir = app.getExternalFilesDir(null);
    while (!appDir.getName().equals("Android")) {
      appDir = appDir.getParentFile();
    }
    ShadowEnvironment.setExternalStorageDirectory(appDir.getParentFile().toPath());
    // Where UpgradeHelper saves the download, with the length the finished download stores.
    File apk = new File(app.getExternalFilesDir("update"), "app-600400.apk");
    try (FileOutputStream out = new FileOutputStream(apk)) {
      out.write(new byte[] {'P', 'K'});
    }
    PrefsUtils.putLong("apkLength", apk.length());
    Intent prompt = new Intent(app, UpdateInstallActivity.class).putExtra("isInstall", true).putExtra("apkPath", apk.getPath());
    Robolectric.buildActivity(UpdateInstallActivity.class, prompt).setup();

    Intent install = shadowOf(app).getNextStartedActivity();
    assertNotNull(install);
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("content", install.getData().getScheme());
    assertEquals("com.ixratia.ucar.pilot.fileprovider", install.getData().getAuthority());
    assertTrue(install.getData().getPath().endsWith("/app-600400.apk"));
    assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }
}
