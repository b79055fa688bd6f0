package com.lorvalix.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.fragment.DateWheelWidget;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.rollorder.activity.DispatchActivity;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.CityManager;

/**
 * Book a car for later on the booking page: the city's car types show, the destination comes
 * from its search and prices the trip; the passenger picked rides; ordering without a time opens
 * the time picker, with one the booking (service 13) is made and dispatch opens.
 */
public class BookCarTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000107");
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000107".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void bookedCarIsPricedAndOrderedForItsTime() throws Exception {
    JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null);
    BookCarActivity page = JobSteps.openBooking(RuntimeEnvironment.getApplication(), JobSteps.bookingFromGuomao());
    shadowOf(Looper.getMainLooper()).idle();

    // The member's accounts come in, then the city's car types.
    AdapterView<?> carTypes = page.findViewById(R.id.car_type_horiziontal);
    assertTrue("no car types", JobSteps.waitFor(() -> carTypes.getAdapter() != null && carTypes.getAdapter().getCount() > 0));

    // The drop-off row opens the destination search; its answer prices the trip.
    page.findViewById(R.id.dropoff_location_layout).performClick();
    Intent search = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), SearchDownAddressActivity.class);
    assertNotNull("no destination search", search);
    NormalLocation airport = JobSteps.airportT3();
    shadowOf(page).receiveResult(search, Activity.RESULT_OK,
        new Intent().putExtra("location_select", airport).putExtra("city_info", page.getIntent().getBundleExtra("order_info").getSerializable("city_info")));
    TextView price = page.findViewById(R.id.price_value);
    assertTrue("no price shown", JobSteps.waitFor(() -> price.getText().length() > 0));

    // The passenger row opens the passenger page; the one confirmed shows on the form and rides.
    page.findViewById(R.id.order_passenger_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ChangePassengerFragment who = (ChangePassengerFragment) page.getSupportFragmentManager()
        .findFragmentByTag(ChangePassengerFragment.class.getName());
    who.nameView.setText("王芳");
    who.phoneView.setText("13900000107");
    who.confirmView.performClick();
    // This page picks no country: the passenger carries China's code, shown as the bare number (not "+null 139…").
    assertEquals("13900000107", ((TextView) page.findViewById(R.id.passenger_num)).getText().toString());

    // Without a time the order button opens the time picker and nothing is ordered.
    page.findViewById(R.id.order_car_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    BaseFragment picker = (BaseFragment) page.getSupportFragmentManager().findFragmentByTag(DateWheelWidget.class.getName());
    assertNotNull("no time picker", picker);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    Date later = new Date(PilotApp.getServerCalendar().getTimeInMillis() + 5 * 3600 * 1000L);
    picker.callback.onResult(later);
    shadowOf(Looper.getMainLooper()).idle();
    page.findViewById(R.id.order_car_button).performClick();
    Intent dispatch = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    assertFalse(dispatch.getStringExtra("order_id").isEmpty());
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertEquals("13", sent.serviceType);
    assertEquals("首都机场T3", sent.endPoint);
    assertEquals("王芳", sent.riding);
    assertEquals("13900000107", sent.ridingTel);
    assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(later), sent.planTime);
  }

  @Test
  public void timePickerReopensAtTheChosenTime() throws Exception {
    BookCarActivity page = JobSteps.openBooking(RuntimeEnvironment.getApplication(), JobSteps.bookingFromGuomao());
    shadowOf(Looper.getMainLooper()).idle();
    // Tomorrow 10:55, in the last slot of its hour: the picker opens again on the next slot, 11:00.
    Calendar chosen = PilotApp.getServerCalendar();
    chosen.add(Calendar.DAY_OF_YEAR, 1);
    chosen.set(Calendar.HOUR_OF_DAY, 10);
    chosen.set(Calendar.MINUTE, 55);
    page.findViewById(R.id.change_boarding_time_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((BaseFragment) page.getSupportFragmentManager().findFragmentByTag(DateWheelWidget.class.getName())).callback.onResult(chosen.getTime());
    shadowOf(Looper.getMainLooper()).idle();
    page.findViewById(R.id.change_boarding_time_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DateWheelWidget picker = (DateWheelWidget) page.getSupportFragmentManager().findFragmentByTag(DateWheelWidget.class.getName());
    Date shown = DateWheelWidget.getTimeAdapter(picker).getTimeAt(DateWheelWidget.getTimeWheel(picker).getCurrentItem());
    assertEquals("11:00", new java.text.SimpleDateFormat("HH:mm").format(shown));
  }
}
