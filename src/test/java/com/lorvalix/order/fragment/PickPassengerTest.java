package com.lorvalix.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.homepage.activity.CustomIconActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.OrderSession;

/**
 * Who rides: the passenger of an earlier order is picked from the history, the entry is then
 * deleted, and the picked passenger goes back to the order form.
 */
public class PickPassengerTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000042");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void historyPassengerIsPickedAndHandedBack() throws Exception {
    // An earlier order for someone else puts that rider in the history.
    CreateOrderData data = JobSteps.beijingRide();
    data.riding = "王芳";
    data.ridingTel = "13900000042";
    BaseCityInfo beijing = new BaseCityInfo();
    beijing.cityId = "1";
    beijing.city_name = "北京";
    JobSteps.openDispatch(app, data, beijing).getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));

    // The order form (a one-tap order icon) opens the passenger page.
    CustomIconInfo icon = new CustomIconInfo();
    icon.startCityId = "1";
    icon.estimateCarType = "2";
    Intent intent = new Intent(app, CustomIconActivity.class).putExtra("icon_info", icon).putExtra("city_info", beijing);
    CustomIconActivity form = Robolectric.buildActivity(CustomIconActivity.class, intent).setup().get();
    form.findViewById(R.id.service_passenger_layout).performClick();
    assertTrue(JobSteps.waitFor(() -> form.getSupportFragmentManager()
        .findFragmentByTag(ChangePassengerFragment.class.getName()) != null));
    ChangePassengerFragment page = (ChangePassengerFragment) form.getSupportFragmentManager()
        .findFragmentByTag(ChangePassengerFragment.class.getName());
    assertTrue("history listed", JobSteps.waitFor(() -> page.historyAdapter.getCount() == 1));

    // The history row fills the fields; its delete button takes it off the server's list.
    page.historyList.performItemClick(null, 0, 0);
    assertEquals("王芳", page.nameView.getText().toString());
    assertEquals("13900000042", page.phoneView.getText().toString());
    page.historyAdapter.getView(0, null, page.historyList).findViewById(R.id.passenger_delete_layout).performClick();
    assertTrue("entry deleted", JobSteps.waitFor(() -> page.historyAdapter.getCount() == 0));

    // Confirmed, the passenger shows on the form.
    page.confirmView.performClick();
    assertTrue(JobSteps.waitFor(() -> String.valueOf(((TextView) form.findViewById(R.id.passenger_name)).getText())
        .endsWith("13900000042")));
  }
}
