package com.cytavia.order.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.activity.MainMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J15: located in a taxi city, the home map looks up the city of the fix (the service city) and
 * the taxi form opens on it, ready to order, without asking for a city.
 */
public class TaxiFormLocatedCityTest extends LocalServerTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signInAndLocate() throws Exception {
    JobSteps.signIn(server, "13800000117");
    System.setProperty("map.location", "39.909,116.459");
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  @After
  public void clearLocation() {
    System.clearProperty("map.location");
  }

  @Test
  public void locatedTaxiCityOpensTheForm() throws Exception {
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    assertTrue("no service city", JobSteps.waitFor(() -> PilotApp.getInstance().serviceCityInfo != null));
    assertEquals("1", PilotApp.getInstance().serviceCityInfo.cityId);

    while (shadowOf(app).getNextStartedActivity() != null) {
      // earlier pages (none is the city list)
    }
    home.getMapFragment().getView().findViewById(R.id.taxitab).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof CreateTorderFragement);
    View form = home.getTopFragment().getView();
    assertTrue(form.findViewById(R.id.order_car_button).isEnabled());
    for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
      assertTrue("city list opened", !SelectCityActivity.class.getName().equals(i.getComponent().getClassName()));
    }
  }
}
