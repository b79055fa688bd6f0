package com.lorvalix.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CityManager;


/**
 * The booking page's checks: ordering before the drop-off is set asks for it; a car by the
 * day takes its drop-off city from the city list, which hands the service back with the city.
 */
public class BookCarChecksTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000108");
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000108".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void missingDropOffIsAskedForAndDayRentalTakesItsCity() throws Exception {
    // The city list (with the hot cities) comes with the base data the app's start asks for.
    assertTrue(JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().getCity(1) != null));
    BookCarActivity page = JobSteps.openBooking(RuntimeEnvironment.getApplication(), JobSteps.bookingFromGuomao());
    shadowOf(Looper.getMainLooper()).idle();

    // No drop-off yet: the order button asks for it.
    page.findViewById(R.id.order_car_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(page.getString(R.string.input_book_get_off), JobSteps.lastToast());

    // A car by the day: the drop-off city row opens the city list for that service.
    page.findViewById(R.id.book_title2).performClick();
    page.findViewById(R.id.dropoff_city_layout).performClick();
    ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
    assertEquals("11", asked.intent.getStringExtra("server_type"));
    SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, asked.intent).setup().get();
    GridView hot = picker.findViewById(R.id.hot_city_grid);
    hot.getAdapter().getView(1, null, hot).findViewById(R.id.hot_city_name).performClick();
    Intent back = shadowOf(picker).getResultIntent();
    assertEquals("11", back.getStringExtra("server_type"));
    shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, back);
    assertEquals(((BaseCityInfo) back.getSerializableExtra("select_city")).showCityName,
        ((TextView) page.findViewById(R.id.dropoff_city_name)).getText().toString());
  }
}
