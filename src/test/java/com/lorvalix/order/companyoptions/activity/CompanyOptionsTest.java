/*
 * Signs a member in and joins a company before each test, keeping the returned company id in a
 * field that both tests pass on as the "companyId" extra. The first test opens the options list
 * page straight away and checks that tapping a row finishes the page with that option as its
 * result. The second makes the company the member's default account and opens the booking form. It
 * then takes the options row through the options page and its list page, handing each result back
 * by hand, orders, and checks that the dispatch data carries the company and the purpose.
 */
package com.lorvalix.order.companyoptions.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.mapi.getaccount.UpdateDefaultAccountRequest;
import com.lorvalix.order.activity.BookCarActivity;
import com.lorvalix.order.companyoptions.mode.CompanyOptionInfo;
import com.lorvalix.rollorder.activity.DispatchActivity;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CityManager;
import unnamed.MapiCallback;
import unnamed.MapiRequestDispatcher;

/** A company order's option (the car-use purpose) is picked from the company's list. */
public class CompanyOptionsTest extends LocalServerTest {
  private String companyId;

  @Before
  public void signInAndJoinCompany() throws Exception {
    JobSteps.signIn(server, "13800000008");
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000008".equals(PilotApp.getAccount().tel));
    companyId = JobSteps.joinCompany(RuntimeEnvironment.getApplication(), "li@acme.com");
    // Both tests put this id into intents and compare against it, so a null here stops them before
    // any page opens.
    assertNotNull(companyId);
  }

  @Test
  public void purposeIsListedAndPicked() throws Exception {
    CompanyOptionInfo purpose = new CompanyOptionInfo();
    purpose.setOptionType(1);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyOptionsMngActivity.class)
        .putExtra("companyId", companyId).putExtra("companyOption", purpose);
    CompanyOptionsMngActivity page = Robolectric.buildActivity(CompanyOptionsMngActivity.class, intent).setup().get();
    ListView list = (ListView) page.findViewById(R.id.mng_list);
    // waitFor's result is not checked here; the assertion on the next line is what fails if the
    // three rows never arrive.
    JobSteps.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    assertEquals(3, list.getAdapter().getCount());

    // Tapping an option hands it back to the order page and closes this one.
    shadowOf(list).performItemClick(1);
    assertTrue(page.isFinishing());
    ShadowActivity shadow = shadowOf(page);
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    // Position 1 is the second of the three rows, so the result carries the second option's
    // description and code.
    CompanyOptionInfo chosen = (CompanyOptionInfo) shadow.getResultIntent().getSerializableExtra("companyOption");
    assertEquals("用车事由2", chosen.getOptionDesc());
    assertEquals("P2", chosen.getOptionCode());
  }

  @Test
  public void companyOrderCarriesPickedOptions() throws Exception {
    // The company is the member's default account, so the booking form pays with it.
    UpdateDefaultAccountRequest useCompany = new UpdateDefaultAccountRequest();
    useCompany.accountId = companyId;
    // A one-element array lets the anonymous callback set a flag that the waitFor lambda below can
    // read, since both may only capture effectively final locals.
    boolean[] done = {false};
    MapiRequestDispatcher.send(RuntimeEnvironment.getApplication(), useCompany, new MapiCallback<HttpMapiResponse<JSONObject>>() {
      public boolean success(HttpMapiResponse<JSONObject> response) {
        return done[0] = true;
      }

      public boolean failure(boolean networkError, Object error) {
        // A failure leaves done[0] false, so the wait below never sees the account change.
        return false;
      }
    });
    // Waits for both the default-account change and the city base data before the form opens; the
    // wait's result is not asserted.
    JobSteps.waitFor(() -> done[0] && CityManager.CityManagerHolder.getInstance().banners.getBanners() != null);
    CreateOrderInformation info = JobSteps.airportBookingFromGuomao();
    BookCarActivity form = JobSteps.openBooking(RuntimeEnvironment.getApplication(), info);
    View row = form.findViewById(R.id.company_option_layout);
    assertTrue("no company options row", JobSteps.waitFor(() -> row.getVisibility() == View.VISIBLE));

    // The row opens the options page for the company; the purpose picked there comes back to the form.
    row.performClick();
    // The intent the row's click started is found here, and the options page is built from that
    // same intent, so it sees the id the form passed.
    Intent open = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), CompanyOptionsActivity.class);
    assertEquals(companyId, open.getStringExtra("companyId"));
    CompanyOptionsActivity options = Robolectric.buildActivity(CompanyOptionsActivity.class, open).setup().get();
    options.findViewById(R.id.use_car_purpose).performClick();
    Intent list = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), CompanyOptionsMngActivity.class);
    CompanyOptionInfo purpose = (CompanyOptionInfo) list.getSerializableExtra("companyOption");
    // The list page is never built: the test takes the option it was handed, fills in a code and
    // description, and returns it as that page's result.
    purpose.setOptionCode("P2");
    purpose.setOptionDesc("用车事由2");
    shadowOf(options).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("companyOption", purpose));
    options.onBackPressed();
    // The options page's result is read after back is pressed and delivered to the form against
    // the intent the form started, which is how the picked purpose reaches the form.
    shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(options).getResultIntent());

    // The booking goes out paid by the company, with its purpose.
    TextView price = form.findViewById(R.id.price_value);
    assertTrue("no price", JobSteps.waitFor(() -> price.getText().length() > 0));
    // The order button is pressed only once a price shows.
    form.findViewById(R.id.order_car_button).performClick();
    Intent dispatch = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertEquals(companyId, sent.companyId);
    assertEquals("用车事由2", sent.carPurposeName);
  }
}
