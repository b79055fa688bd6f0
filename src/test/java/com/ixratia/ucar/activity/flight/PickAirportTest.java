package com.ixratia.ucar.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.ixratia.ucar.third.stickylistheaders.StickyListHeadersListView;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.City;
import unnamed.CityManager;
import unnamed.OrderSession;

/**
 * Airport order: the rider changes the airport of a running order: the airport page lists
 * the city's airports, the city picker (hot cities, list by letter) switches to another city, and
 * an airport there, confirmed out of town, goes back to the dispatch card.
 */
public class PickAirportTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000041");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void otherCityAirportIsPickedAndHandedBack() throws Exception {
    // The city, airport and service tables of the base data, as their providers fetch them.
    CityManager cities = CityManager.CityManagerHolder.getInstance();
    cities.cityList.load();
    cities.cityGroups.load();
    cities.tripCodes.load();
    assertTrue(JobSteps.waitFor(() -> cities.getCitiesByGroup(251).size() == 5 && cities.getCityGroup(2) != null));

    // A running order from Tiananmen to the Capital airport.
    CreateOrderData data = JobSteps.beijingRide();
    data.endPoint = "首都国际机场";
    data.endlatitude = "40.0799";
    data.endlongitude = "116.6031";
    BaseCityInfo beijing = new BaseCityInfo(cities.getCity(1));
    JobSteps.openDispatch(app, data, beijing).getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));

    // The airport page as the dispatch card opens it (request 10112): Beijing's two airports.
    AirportInfo current = new AirportInfo();
    current.cityId = "1";
    current.cityName = "北京";
    current.lat = data.endlatitude;
    current.lng = data.endlongitude;
    Intent intent = new Intent(app, SelectAirportActivity.class).putExtra("orderId", OrderSession.orderId)
        .putExtra("title", "选择机场").putExtra("startCityId", "1").putExtra("cityInfo", beijing)
        .putExtra("beginlat", data.startlatitude).putExtra("beginlon", data.startlongitude)
        .putExtra("AirportInfo", current).putExtra("cityListType", 251);
    SelectAirportActivity airport = Robolectric.buildActivity(SelectAirportActivity.class, intent).setup().get();
    LinearLayout rows = airport.findViewById(R.id.airportlist);
    assertEquals(2, rows.getChildCount());
    assertEquals("首都国际机场", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());

    // The city name opens the city picker: hot cities on top, then every city by its spelling.
    airport.findViewById(R.id.city_name).performClick();
    ShadowActivity.IntentForResult asked = shadowOf(airport).getNextStartedActivityForResult();
    assertEquals(10171, asked.requestCode);
    SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, asked.intent).setup().get();
    ListAdapter list = ((StickyListHeadersListView) picker.findViewById(R.id.sticky_list)).list.getAdapter();
    StringBuilder spells = new StringBuilder();
    for (int i = 0; i < list.getCount(); i++) {
      if (list.getItem(i) instanceof City) {
        spells.append(((City) list.getItem(i)).code).append(' ');
      }
    }
    assertEquals("beijing guangzhou hangzhou shanghai shenzhen ", spells.toString());
    GridView hot = picker.findViewById(R.id.hot_city_grid);
    assertEquals(2, hot.getAdapter().getCount());
    hot.getAdapter().getView(1, null, hot).findViewById(R.id.hot_city_name).performClick();
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    shadowOf(airport).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

    // Shanghai's airports; Pudong is picked, confirmed, and, being out of town, confirmed again.
    assertEquals("上海", ((TextView) airport.findViewById(R.id.city_name)).getText().toString());
    assertEquals(2, rows.getChildCount());
    assertEquals("浦东国际机场", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
    rows.getChildAt(0).performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue("out-of-town notice", JobSteps.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // The new airport goes back to the card.
    assertTrue("handed back", JobSteps.waitFor(airport::isFinishing));
    assertEquals(Activity.RESULT_OK, shadowOf(airport).getResultCode());
    assertEquals("31.1443", shadowOf(airport).getResultIntent().getStringExtra("downlat"));
  }

  /** A hot-city button the grid reuses for another place picks the city it now shows. */
  @Test
  public void reusedHotCityButtonPicksTheCityShown() throws Exception {
    CityManager cities = CityManager.CityManagerHolder.getInstance();
    cities.cityList.load();
    cities.cityGroups.load();
    assertTrue(JobSteps.waitFor(() -> cities.getCitiesByGroup(251).size() == 5));
    Intent intent = new Intent(app, SelectCityActivity.class).putExtra("cityListType", 251);
    SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
    GridView hot = picker.findViewById(R.id.hot_city_grid);
    View reused = hot.getAdapter().getView(1, hot.getAdapter().getView(0, null, hot), hot);
    TextView button = reused.findViewById(R.id.hot_city_name);
    assertEquals("上海", button.getText().toString());
    button.performClick();
    BaseCityInfo picked = (BaseCityInfo) shadowOf(picker).getResultIntent().getSerializableExtra("select_city");
    assertEquals("上海", picked.city_name);
  }

  /** A first fix without a city hides the picker's located-city row; a later fix in Beijing shows it. */
  @Test
  public void laterFixInAListedCityShowsTheLocatedRow() throws Exception {
    CityManager cities = CityManager.CityManagerHolder.getInstance();
    cities.cityList.load();
    assertTrue(JobSteps.waitFor(() -> cities.getCityArray() != null && cities.getCityArray().length == 5));
    PilotApp.getInstance().sdkConfig = null;
    System.setProperty("map.location", "39.909,116.459");
    try {
      Intent intent = new Intent(app, SelectCityActivity.class).putExtra("cityListType", 251);
      TextView row = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get().findViewById(R.id.tv_location_city);
      assertTrue("row hidden", JobSteps.waitFor(() -> row.getVisibility() == View.GONE));
      System.setProperty("map.location", "39.909,116.459,北京市,东城区");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertEquals(View.VISIBLE, row.getVisibility());
      assertTrue(row.getText().toString().startsWith("北京 "));
    } finally {
      System.clearProperty("map.location");
    }
  }
}
