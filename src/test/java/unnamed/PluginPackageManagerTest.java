/*
 * Runs CMPackageManagerImpl end to end with one apk copied from the build's resource package.
 * Installing from a missing path fails with INSTALL_FAILED_FILE_NOT_FOUND, while installWithInfo
 * on the copy succeeds. A second instance from create then sees the package, whose apk now lives
 * at a different path, and keeps its extra info. Deleting through that instance removes the
 * package for the first instance and removes the kept file. Install and delete callbacks push
 * strings into one blocking queue, and each step polls it for up to ten seconds, so the steps run
 * strictly one after another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixratia.pluginlibrary.install.IInstallCallBack;
import com.ixratia.pluginlibrary.pm.CMPackageInfo;
import com.ixratia.pluginlibrary.pm.IPackageDeleteObserver;
import com.ixratia.pluginlibrary.pm.PluginPackageInfoExt;
import com.ixratia.ucar.AppTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The plugin package manager installs an apk from a file, keeps it in the installed list across
 * instances, and deletes it. The apk is the app's own resource package from the build.
 */
@RunWith(AppTestRunner.class)
public class PluginPackageManagerTest {
  /**
   * Shared by all callbacks in the test; each result is one formatted string, so a single
   * assertEquals checks both the outcome and the package or code. A poll that times out returns
   * null and fails that comparison.
   */
  private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

  @Test
  public void installsListsAndDeletes() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File apk = copyBuiltApk(app);
    CMPackageManagerImpl pm = CMPackageManagerImpl.create(app);

    pm.install(new File(app.getCacheDir(), "missing.apk").getPath(), new Callback());
    assertEquals("failed " + CMPackageManagerImpl.INSTALL_FAILED_FILE_NOT_FOUND, results.poll(10, TimeUnit.SECONDS));

    PluginPackageInfoExt ext = new PluginPackageInfoExt();
    ext.url = "http://127.0.0.1/plugin.apk";
    ext.crc = "123";
    pm.installWithInfo(apk.getPath(), new Callback(), ext);
    assertEquals("installed com.ixratia.ucar.pilot", results.poll(10, TimeUnit.SECONDS));

    // A separate instance from create must report the package that the first instance installed.
    CMPackageManagerImpl again = CMPackageManagerImpl.create(app);
    assertTrue(again.isPackageInstalled("com.ixratia.ucar.pilot"));
    assertEquals(1, again.getInstalledPackages().size());
    CMPackageInfo info = again.getPackageInfo("com.ixratia.ucar.pilot");
    assertNotNull(info);
    assertTrue(new File(info.apkPath).exists());
    // The manager keeps the apk at its own path, not at the cache path it was given.
    assertFalse(info.apkPath.equals(apk.getPath()));
    // The crc from the PluginPackageInfoExt passed to installWithInfo is stored with the package.
    assertEquals("123", info.packageInfoExt.crc);
    assertEquals("com.ixratia.ucar.pilot", info.targetMapping.packageName);

    again.deletePackage("com.ixratia.ucar.pilot", new IPackageDeleteObserver.Stub() {
      @Override
      public void onPackageDeleted(String packageName, int returnCode) {
        results.add("deleted " + packageName + " " + returnCode);
      }
    });
    assertEquals("deleted com.ixratia.ucar.pilot " + CMPackageManagerImpl.DELETE_SUCCEEDED,
        results.poll(10, TimeUnit.SECONDS));
    // Asked of the first instance: the delete made through the other instance must show here as
    // well.
    assertFalse(pm.isPackageInstalled("com.ixratia.ucar.pilot"));
    assertNull(pm.getPackageInfo("com.ixratia.ucar.pilot"));
    assertFalse(new File(info.apkPath).exists());
  }

  private File copyBuiltApk(Application app) throws Exception {
    Properties config = new Properties();
    // The properties file is read from the test class path; its android_resource_apk entry gives
    // the path of the built apk copied below.
    try (InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
      config.load(in);
    }
    File apk = new File(app.getCacheDir(), "plugin.apk");
    try (InputStream in = new java.io.FileInputStream(config.getProperty("android_resource_apk"));
         OutputStream out = new FileOutputStream(apk)) {
      // Plain stream copy in 8 KB blocks; read returns -1 only at end of stream, and n may be
      // smaller than the buffer.
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
    }
    return apk;
  }

  private class Callback extends IInstallCallBack.Stub {
    @Override
    public void onInstallSuccess(String packageName) {
      results.add("installed " + packageName);
    }

    @Override
    public void onInstallFailed(String packageName, int failReason) {
      results.add("failed " + failReason);
    }
  }
}
