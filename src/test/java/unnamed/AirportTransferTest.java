/*
 * Drives the airport page end to end against the local test server that LocalServerTest supplies
 * as server. Each test first signs in as its own member through signIn, then builds the page with
 * Robolectric and idles the main looper after clicks so posted work and fragment changes finish.
 * Pages the app starts are read back with JobSteps.startedActivity, and their answers are fed in
 * with receiveResult. The order helper waits for a price, presses the order button and keeps the
 * dispatch intent in dispatched. A test must call order before it reads that intent's order id to
 * fetch what the server stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.activity.flight.FlightSearchActivity;
import com.ixratia.ucar.fragment.DateWheelWidget;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.CarTypeEntry;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.activity.FlightActivity;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.order.activity.SearchUpAddressActivity;
import com.lorvalix.order.response.FlightInfoResponse;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The airport page from the home panel: a pick-up with a found flight and a drop-off each reach
 * dispatch; switching to drop-off from another city shows that city's car types.
 */
public class AirportTransferTest extends LocalServerTest {
  /** Each case orders as its own member, so no order of another is under way. */
  private static void signIn(String phone) throws Exception {
    // Signs in against this test's server; the call may return before the account is set, hence
    // the wait below.
    JobSteps.signIn(server, phone);
    // Comparing the phone, not only a non-null account, makes the wait end only once this member's
    // account is current.
    assertTrue("signed in as " + phone, JobSteps.waitFor(() -> PilotApp.getAccount() != null && phone.equals(PilotApp.getAccount().tel)));
  }

  @Test
  public void dropOffFromAnotherCityShowsItsCarTypes() throws Exception {
    signIn("13800000006");
    // The car groups of the base data, as the app's start loads them.
    JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null);

    BaseCityInfo beijing = new BaseCityInfo();
    beijing.cityId = "1";
    beijing.city_name = "北京";
    Bundle info = new Bundle();
    // The city travels serialized in a bundle under "city_info", and that bundle goes into the
    // intent under "order_info".
    info.putSerializable("city_info", beijing);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightActivity.class);
    intent.putExtra("order_info", info);
    FlightActivity page = Robolectric.buildActivity(FlightActivity.class, intent).setup().get();
    // Idling lets the page's posted start-up work finish before its presenter is read.
    shadowOf(Looper.getMainLooper()).idle();

    FlightTransferPresenter presenter = (FlightTransferPresenter) page.getPresenter();
    BaseCityInfo shanghai = new BaseCityInfo();
    shanghai.cityId = "2";
    // The other city is set as the pick-up city before switching to drop-off, so the switch reads
    // it.
    presenter.orderCreateInfos.type8UpCity = shanghai;
    page.findViewById(R.id.flight_sent_title).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("8", presenter.orderCreateInfos.server.type);
    AdapterView<?> row = page.findViewById(R.id.car_type_horiziontal);
    assertNotNull(row.getAdapter());
    // The row must hold one car type for each car group in the base data, none dropped.
    assertEquals(CityManager.CityManagerHolder.getInstance().banners.getBanners().length, row.getAdapter().getCount());
    assertEquals("舒适型", ((CarTypeEntry) row.getAdapter().getItem(0)).groupName);
    // The presenter's chosen car type equals the first row entry, so the first group is the
    // default choice.
    assertEquals("舒适型", presenter.orderCreateInfos.carType.groupName);
  }

  @Test
  public void pickUpWithFoundFlightReachesDispatch() throws Exception {
    signIn("13800000016");
    Application app = RuntimeEnvironment.getApplication();
    FlightActivity page = openFromHome(app);
    FlightTransferPresenter presenter = (FlightTransferPresenter) page.getPresenter();
    // Opened from the home panel, the page starts as a pick-up, type "7".
    assertEquals("7", presenter.orderCreateInfos.server.type);

    // The flight row opens the flight search: CA1858 of tomorrow is found and lands in Beijing.
    page.findViewById(R.id.flight_number_layout).performClick();
    // The intent the click started is reused to build the search page, so the search gets exactly
    // the extras the page sent.
    Intent asked = JobSteps.startedActivity(app, FlightSearchActivity.class);
    FlightSearchActivity search = Robolectric.buildActivity(FlightSearchActivity.class, asked).setup().get();
    search.findViewById(R.id.flight_start_date_layout).performClick();
    // Idling attaches the date wheel so it can be found by its tag next.
    shadowOf(Looper.getMainLooper()).idle();
    ((BaseFragment) search.getSupportFragmentManager().findFragmentByTag(DateWheelWidget.class.getName())).callback
        .onResult(new Date(PilotApp.getServerCalendar().getTimeInMillis() + 24 * 3600 * 1000L));
    ((EditText) search.findViewById(R.id.flight_search_et)).setText("CA1858");
    search.findViewById(R.id.flight_number_ok).performClick();
    // The search page finishes itself only once a flight is found; a timeout here means no flight
    // came back.
    assertTrue("flight not found", JobSteps.waitFor(search::isFinishing));
    FlightInfoResponse flight = (FlightInfoResponse) shadowOf(search).getResultIntent().getSerializableExtra("flight_city");
    assertEquals("1", flight.getArrCityId());
    // The reply is delivered with the same intent the page started, so it reaches the page's
    // result handling for that request.
    shadowOf(page).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    assertEquals("CA1858", ((TextView) page.findViewById(R.id.flight_number_value)).getText().toString());

    // The destination comes from its search in the arrival city; the trip is priced and ordered.
    page.findViewById(R.id.dropoff_location_layout).performClick();
    Intent where = JobSteps.startedActivity(app, SearchDownAddressActivity.class);
    BaseCityInfo city = (BaseCityInfo) where.getSerializableExtra("cityInfo");
    // The destination search opens in the arrival city the flight reported, city "1".
    assertEquals("1", city.cityId);
    shadowOf(page).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("location_select", JobSteps.guomao()).putExtra("city_info", city));
    CreateOrderData sent = order(app, page);
    assertEquals("7", sent.serviceType);
    assertEquals("CA1858", sent.flt);
    assertEquals(presenter.orderCreateInfos.carType.groupId, sent.carTypeId);
    // The plan time is the arrival time with seconds added: an arrival ending in 10:30 is sent
    // ending in 10:30:00.
    assertEquals(flight.getArrDateTime() + ":00", sent.planTime);
    assertEquals("国贸大厦", sent.endPoint);

    // The server keeps the order's service and cities.
    RollOrderModel kept = JobSteps.rolledOrder(app, dispatched.getStringExtra("order_id"));
    // The stored order keeps the service type as a number, where the sent form held the string
    // "7".
    assertEquals(7, kept.serviceType);
    assertEquals("1", kept.startCityId);
    assertEquals("1", kept.endCityId);
  }

  @Test
  public void dropOffReachesDispatch() throws Exception {
    signIn("13800000026");
    Application app = RuntimeEnvironment.getApplication();
    FlightActivity page = openFromHome(app);
    FlightTransferPresenter presenter = (FlightTransferPresenter) page.getPresenter();
    // Clicking the drop-off title switches the presenter to type "8" before any address is picked.
    page.findViewById(R.id.flight_sent_title).performClick();
    assertEquals("8", presenter.orderCreateInfos.server.type);

    // The pick-up comes from its search in the page's city.
    page.findViewById(R.id.change_boarding_location).performClick();
    Intent from = JobSteps.startedActivity(app, SearchUpAddressActivity.class);
    BaseCityInfo city = (BaseCityInfo) from.getSerializableExtra("cityInfo");
    assertEquals("1", city.cityId);
    shadowOf(page).receiveResult(from, Activity.RESULT_OK, new Intent().putExtra("location_select", JobSteps.guomao()).putExtra("city_info", city));

    // The airport row lists the city's airports; the second is picked.
    page.findViewById(R.id.dropoff_location_layout).performClick();
    // Idling lets the airport list fill after the click.
    shadowOf(Looper.getMainLooper()).idle();
    LinearLayout airports = page.findViewById(R.id.airportlist);
    assertEquals(2, airports.getChildCount());
    // The name is read before the click, so it can be compared with the sent end point.
    String airport = ((TextView) airports.getChildAt(1).findViewById(R.id.name)).getText().toString();
    airports.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // A time five hours on; then the order.
    page.findViewById(R.id.change_boarding_time_layout).performClick();
    // Idling adds the date wheel fragment, so the lookup by tag finds it.
    shadowOf(Looper.getMainLooper()).idle();
    // Five hours on is 5 × 3600 × 1000 = 18,000,000 milliseconds after the server clock.
    Date later = new Date(PilotApp.getServerCalendar().getTimeInMillis() + 5 * 3600 * 1000L);
    ((BaseFragment) page.getSupportFragmentManager().findFragmentByTag(DateWheelWidget.class.getName())).callback.onResult(later);
    shadowOf(Looper.getMainLooper()).idle();
    CreateOrderData sent = order(app, page);
    assertEquals("8", sent.serviceType);
    assertEquals(presenter.orderCreateInfos.carType.groupId, sent.carTypeId);
    // A drop-off carries its time as orderTime with seconds, where the pick-up case checked
    // planTime.
    assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(later), sent.orderTime);
    assertEquals(airport, sent.endPoint);

    RollOrderModel kept = JobSteps.rolledOrder(app, dispatched.getStringExtra("order_id"));
    assertEquals(8, kept.serviceType);
    // The stored order holds 8 as both its service type and its order type.
    assertEquals(8, kept.orderType);
    assertEquals("1", kept.startCityId);
    assertEquals("1", kept.endCityId);
  }

  /**
   * Set by order and read afterwards by the same test; it stays null until order runs.
   */
  private Intent dispatched;

  /** The home panel's airport icon opens the airport page for Beijing; its car types come in. */
  private static FlightActivity openFromHome(Application app) throws Exception {
    // The car types on the page come from the base data's car groups, so this waits until they are
    // loaded.
    assertTrue(JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null));
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CreateOrderPresenter<?> icons = home.getMapFragment().getCustomIconPresenter();
    // The start city is set before the icon is selected, so the airport page opens for it.
    icons.startCityInfo = JobSteps.beijingAtGuomao();
    icons.selectIcon(icons.getCustomIcons().get(2));
    Intent open = JobSteps.startedActivity(app, FlightActivity.class);
    assertNotNull("no airport page", open);
    FlightActivity page = Robolectric.buildActivity(FlightActivity.class, open).setup().get();
    AdapterView<?> carTypes = page.findViewById(R.id.car_type_horiziontal);
    // The page loads its car types after opening; pricing in order needs them in place.
    assertTrue("no car types", JobSteps.waitFor(() -> carTypes.getAdapter() != null && carTypes.getAdapter().getCount() > 0));
    return page;
  }

  /** Once priced (no estimate under way), the order button sends the order and dispatch opens; answers what was sent. */
  private CreateOrderData order(Application app, FlightActivity page) throws Exception {
    TextView price = page.findViewById(R.id.price_value);
    View estimating = page.findViewById(R.id.order_loading_layout);
    // A price alone is not enough: the estimating layout must also be hidden, so the click below
    // is not made mid-estimate.
    assertTrue("no price", JobSteps.waitFor(() -> price.getText().length() > 0 && estimating.getVisibility() != View.VISIBLE));
    page.findViewById(R.id.order_car_button).performClick();
    // Kept in the field so the test can later look up the order the server stored.
    dispatched = JobSteps.startedActivity(app, DispatchActivity.class);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("no dispatch page; toast " + JobSteps.lastToast() + ", dialog "
        + (dialog == null ? null : JobSteps.texts(dialog.getWindow().getDecorView())), dispatched);
    // What was sent is read back from the dispatch intent under "createOrderData".
    return (CreateOrderData) dispatched.getSerializableExtra("createOrderData");
  }
}
