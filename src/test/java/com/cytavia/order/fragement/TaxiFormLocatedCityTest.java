package com.cytavia.order.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cytavia.rollorder.activity.TCarDispatchActivity;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.order.fragment.TryUCarFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J15: located in a taxi city, the home map looks up the city of the fix (the service city) and
 * the taxi form opens on it, from the located place, without asking for a city; the taxi is called
 * from there. The ucar tab leaves the form for the car form, and back gives the home its panel.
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
    View panel = home.getMapFragment().getView().findViewById(R.id.panel_bg_layout);
    tap(home.getMapFragment().getView().findViewById(R.id.taxitab));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof CreateTorderFragement);
    assertEquals(View.INVISIBLE, panel.getVisibility());
    View form = home.getTopFragment().getView();
    assertTrue(form.findViewById(R.id.order_car_button).isEnabled());
    for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
      assertTrue("city list opened", !SelectCityActivity.class.getName().equals(i.getComponent().getClassName()));
    }
    BaseCityInfo located = PilotApp.getInstance().serviceCityInfo;
    assertEquals(located.poi_name, ((TextView) form.findViewById(R.id.tcar_up_address_tv)).getText().toString());

    // A drop-off chosen, the taxi is called from the located place.
    tap(form.findViewById(R.id.dropoff_location_layout));
    Intent search = JobSteps.startedActivity(app, SearchDownAddressActivity.class);
    assertNotNull("no destination search", search);
    NormalLocation station = new NormalLocation();
    station.name = "北京南站";
    station.lat = "39.865246";
    station.lng = "116.378953";
    shadowOf(home).receiveResult(search, Activity.RESULT_OK,
        new Intent().putExtra("location_select", station).putExtra("city_info", located));
    shadowOf(Looper.getMainLooper()).idle();
    tap(form.findViewById(R.id.order_car_button));
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    assertNotNull("taxi not called", dispatch);
    assertEquals(String.valueOf(located.city_lat), dispatch.getStringExtra("upLat"));
    assertEquals(String.valueOf(located.city_lng), dispatch.getStringExtra("upLng"));

    // Back closes the form: the home shows its panel again. The ucar tab leaves it for the car form.
    tap(form.findViewById(R.id.tcar_back));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertTrue(!(home.getTopFragment() instanceof CreateTorderFragement));
    tap(home.getMapFragment().getView().findViewById(R.id.taxitab));
    shadowOf(Looper.getMainLooper()).idle();
    tap(home.getTopFragment().getView().findViewById(R.id.ucartab));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof TryUCarFragment);
  }

  /** A tap after a second: the form drops taps closer than half a second to the last one. */
  private static void tap(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    view.performClick();
  }
}
