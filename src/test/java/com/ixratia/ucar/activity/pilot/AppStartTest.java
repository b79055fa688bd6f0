package com.ixratia.ucar.activity.pilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.myuser.MyUserHomeFragment;
import com.ixratia.ucar.application.UCarNewApp;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.fragment.MainMapFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.PrefsUtils;

/**
 * The app starts as Android starts it, against the server stand-in, and reaches the home screen.
 * Each screen it shows is saved as a picture in target/screens and named on the console.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends LocalServerTest {
  @Test
  public void launcherReachesHome() throws Exception {
    UCarNewApp app = (UCarNewApp) RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

    // The launcher: permission held, the load task runs, and after 3 s the home screen opens.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    picture(splash);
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
    picture(home);
    FragmentManager fragments = home.getSupportFragmentManager();
    assertTrue(fragments.findFragmentById(R.id.activity_main_layout) instanceof MainMapFragment);
    assertTrue(fragments.findFragmentById(R.id.activity_main_left_layout) instanceof MyUserHomeFragment);

    // The app-start request went to the stand-in and its answer was kept.
    for (int i = 0; i < 300 && !"4000000000".equals(PrefsUtils.getString("key_server_phone", "")); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("4000000000", PrefsUtils.getString("key_server_phone", ""));
  }

  /** Saves what the activity shows as target/screens/<activity>.png and names it on the console. */
  private static void picture(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("opened " + activity.getClass().getName() + ", picture " + file.getAbsolutePath());
  }
}
