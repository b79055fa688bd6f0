/*
 * Gives the map a fixed position through the map.location property, grants location permissions
 * and builds the home map. It then reaches the map fragment's location presenter and waits for car
 * markers to appear. It checks that the map centre equals the given coordinates within 1e-6
 * degrees, that every marker lies in a distance band from that centre, and that the centre pin's
 * tip is shown with a positive number. The property is cleared after the test.
 */
package com.lorvalix.homepage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CarInfo;
import unnamed.MapMarker;
import unnamed.MapSdkFactory;

/** The home map locates the user, centres on the fix and shows the cars the server has near it. */
public class LocateNearCarsTest extends LocalServerTest {
  @After
  public void clearLocation() {
    System.clearProperty("map.location");
  }

  @Test
  public void locatesAndShowsNearCars() throws Exception {
    System.setProperty("map.location", "31.230416,121.473701");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    // The fragment is looked up by the activity layout's container id, so it must be the one added
    // there.
    MainMapFragment map = (MainMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout);
    HomePageFragLocationPresenter<?> presenter = map.getHomeLocationPresenter();
    // The result of waitFor is not asserted here; the isEmpty check a few lines down is what fails
    // when no cars came.
    JobSteps.waitFor(() -> !presenter.carMarkers.isEmpty());

    // The map moved onto the fix.
    CarInfo centre = presenter.mapController.getMapStatus().getCenter();
    assertEquals(31.230416, centre.latitude, 1e-6);
    assertEquals(121.473701, centre.longitude, 1e-6);
    // The cars around it are on the map, and the shortest wait is shown over the pick-up pin.
    assertFalse(presenter.carMarkers.isEmpty());
    for (MapMarker car : presenter.carMarkers) {
      double metres = MapSdkFactory.getInstance().createDistanceCalculator(0).calculateDistance(centre, car.getPosition());
      // Every marker must lie strictly between 250 and 3100 metres from the centre; for example, a
      // car at 3200 m fails with the message "car 3200.0 m away".
      assertTrue("car " + metres + " m away", metres > 250 && metres < 3100);
    }
    // The centre mark view is reached through a static accessor on the fragment.
    assertEquals(View.VISIBLE, MainMapFragment.accessCenterMarkView(map).tipView.getVisibility());
    // parseInt throws on text that is not a number, so the hint must be a bare integer above 0.
    assertTrue(Integer.parseInt(MainMapFragment.accessCenterMarkView(map).hintText.getText().toString()) > 0);
  }
}
