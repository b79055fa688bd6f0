/*
 * Sets up the home map with location permission granted but the GPS provider off, and a fixed
 * position given through the map.location system property. The main looper is run past a
 * one-second delay and the already-started activities are drained before the locate button is
 * clicked. The dialog it shows must appear, and its neutral button must close it and start the
 * location settings screen for a result. The After method clears the property.
 */
package com.lorvalix.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.homepage.activity.MainMapActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** With GPS switched off, "locate me" asks to turn it on, and the settings button opens the location settings. */
public class GpsOffLocateTest extends LocalServerTest {
  @After
  public void clearLocation() {
    // This runs after every test, even a failing one, because a system property outlives the test
    // instance.
    System.clearProperty("map.location");
  }

  @Test
  public void settingsButtonOpensLocationSettings() {
    System.setProperty("map.location", "31.230416,121.473701");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // Permissions are granted first so that the disabled GPS provider is the only difference from
    // a normal locate.
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    // past the home screen's double-tap guard
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // Each call pops one intent started during launch until none are left, so those intents are
    // out of the way.
    while (shadowOf(home).getNextStartedActivity() != null) {
      // drop what the start opened
    }
    home.findViewById(R.id.request_local).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull("no GPS dialog", dialog);
    // The neutral button is the one expected to lead to settings; idling afterwards runs any work
    // its click posted before the checks.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(dialog.isShowing());
    // The intent is read from the for-result queue, so the settings screen has to be started with
    // startActivityForResult.
    Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());
  }
}
