package com.lorvalix.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.rollorder.activity.DispatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseOrderPresenter;
import unnamed.CityManager;
import unnamed.CreateOrderPresenter;

/** Call a car now from the home panel: the express form, a destination, the order button, the dispatch page. */
public class BookCarNowTest extends LocalServerTest {
  @Before
  public void signIn() throws Exception {
    JobSteps.signIn(server, "13800000005");
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000005".equals(PilotApp.getAccount().tel));
  }

  @Test
  public void expressOrderGoesToDispatch() throws Exception {
    // The form's car types are the car groups of the base data the app's start asks for.
    assertTrue(JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null));
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    BaseCityInfo beijing = JobSteps.beijingAtGuomao();
    CreateOrderPresenter<?> icons = home.getMapFragment().getCustomIconPresenter();
    icons.startCityInfo = beijing;

    // The panel's "call now" icon opens the express form over the map, starting at the city's point.
    CustomIconInfo callNow = icons.getCustomIcons().get(0);
    assertEquals(CustomIconInfo.FAST_CAR, callNow.type);
    icons.selectIcon(callNow);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof ExpressFragment);
    ExpressFragment form = (ExpressFragment) home.getTopFragment();

    // The destination comes back from the destination search (request 10161).
    NormalLocation airport = JobSteps.airportT3();
    airport.cityId = "1";
    Bundle picked = new Bundle();
    picked.putSerializable("location_select", airport);
    picked.putSerializable("city_info", beijing);
    form.onFragmentResult(10161, Activity.RESULT_OK, picked);

    // The order button (order_car_button) sends the order; the server makes it and dispatch opens.
    ((BaseOrderPresenter) form.getPresenter()).onBack();
    Intent dispatch = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    assertFalse(dispatch.getStringExtra("order_id").isEmpty());
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertEquals("14", sent.serviceType);
    assertEquals("首都机场T3", sent.endPoint);
    assertEquals("13800000005", sent.ridingTel);
  }
}
