package com.cytavia.order.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.presenter.HomePageFragLocationPresenter;
import com.lorvalix.order.fragment.TryUCarFragment;

import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Located in a taxi city, the home map looks up the city of the fix (the service city) and
 * the taxi form opens on it, from the located place, without asking for a city; the taxi is called
 * from there. The ucar tab leaves the form for the car form, and back gives the home its panel and
 * the car service's cars near the map's centre instead of the taxis.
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
    // The car service's cars near the located place are on the map.
    HomePageFragLocationPresenter<?> near = home.getMapFragment().getHomeLocationPresenter();
    Supplier<String> shown = () -> near.carMarkers.stream()
        .map(m -> m.getPosition().latitude + "," + m.getPosition().longitude).collect(Collectors.joining(" "));
    assertTrue("no cars near", JobSteps.waitFor(() -> !shown.get().isEmpty()));
    String cars = shown.get();
    JobSteps.tap(home.getMapFragment().getView().findViewById(R.id.taxitab));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof CreateTorderFragement);
    assertEquals(View.INVISIBLE, panel.getVisibility());
    View form = home.getTopFragment().getView();
    assertTrue("no taxis near", JobSteps.waitFor(() -> !shown.get().isEmpty() && !shown.get().equals(cars)));
    assertTrue(form.findViewById(R.id.order_car_button).isEnabled());
    for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
      assertTrue("city list opened", !SelectCityActivity.class.getName().equals(i.getComponent().getClassName()));
    }
    BaseCityInfo located = PilotApp.getInstance().serviceCityInfo;
    assertEquals(located.poi_name, ((TextView) form.findViewById(R.id.tcar_up_address_tv)).getText().toString());

    // A drop-off chosen, the taxi is called from the located place.
    JobSteps.pickTaxiDropOff(home, form, located);
    JobSteps.tap(form.findViewById(R.id.order_car_button));
    Intent dispatch = JobSteps.startedActivity(app, TCarDispatchActivity.class);
    assertNotNull("taxi not called", dispatch);
    assertEquals(String.valueOf(located.city_lat), dispatch.getStringExtra("upLat"));
    assertEquals(String.valueOf(located.city_lng), dispatch.getStringExtra("upLng"));

    // Back closes the form: the home shows its panel again. The ucar tab leaves it for the car form.
    JobSteps.tap(form.findViewById(R.id.tcar_back));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertTrue(!(home.getTopFragment() instanceof CreateTorderFragement));
    // The taxis give way to the car service's cars near the map's centre.
    assertTrue("taxis still shown", JobSteps.waitFor(() -> shown.get().equals(cars)));
    JobSteps.tap(home.getMapFragment().getView().findViewById(R.id.taxitab));
    shadowOf(Looper.getMainLooper()).idle();
    JobSteps.tap(home.getTopFragment().getView().findViewById(R.id.ucartab));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof TryUCarFragment);
  }
}
