package com.lorvalix.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsActivity;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.rollorder.activity.DispatchActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CityManager;

/** The booking form's account picker: the member's accounts are listed, and the one tapped pays the order. */
public class AccountPickerTest extends LocalServerTest {
  @Test
  public void pickedCompanyPaysTheOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000308");
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000308".equals(PilotApp.getAccount().tel));
    String companyId = JobSteps.joinCompany(app, "zhao@picker.com");
    assertNotNull(companyId);
    JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null);
    CreateOrderInformation info = JobSteps.airportBookingFromGuomao();
    BookCarActivity form = JobSteps.openBooking(app, info);

    // Both accounts of the member are listed.
    ExpandableListView picker = form.getExpandableList();
    ExpandableListAdapter accounts = picker.getExpandableListAdapter();
    assertTrue("accounts not listed", JobSteps.waitFor(() -> accounts.getChildrenCount(0) == 2));
    assertEquals("个人账户", ((Map<?, ?>) accounts.getChild(0, 0)).get("nickName"));
    assertEquals("PICKER公司", ((Map<?, ?>) accounts.getChild(0, 1)).get("nickName"));

    // The account row opens the list; the company tapped pays: the row names it and its options load.
    shadowOf(picker).performItemClick(0);
    shadowOf(picker).performItemClick(2);
    assertEquals("PICKER公司", ((Map<?, ?>) accounts.getGroup(0)).get("value"));
    View options = form.findViewById(R.id.company_option_layout);
    assertTrue("no company options", JobSteps.waitFor(() -> options.getVisibility() == View.VISIBLE));

    // Its options page opens for that company; with the required purpose filled the order goes out paid by it.
    options.performClick();
    Intent open = JobSteps.startedActivity(app, CompanyOptionsActivity.class);
    assertEquals(companyId, open.getStringExtra("companyId"));
    CompanyConfig config = (CompanyConfig) open.getSerializableExtra("companyConfig");
    config.getOptionInfo(CompanyConfig.OPTION_TYPE_ORDER_PURPOSE).setOptionDesc("用车事由1");
    shadowOf(form).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("companyConfig", config));
    TextView price = form.findViewById(R.id.price_value);
    assertTrue("no price", JobSteps.waitFor(() -> price.getText().length() > 0 && form.findViewById(R.id.order_car_button).isClickable()));
    form.findViewById(R.id.order_car_button).performClick();
    Intent dispatch = JobSteps.startedActivity(app, DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    assertEquals(companyId, ((CreateOrderData) dispatch.getSerializableExtra("createOrderData")).companyId);

    // Back to the personal account: the company's options and their row are dropped from the next order.
    shadowOf(picker).performItemClick(0);
    shadowOf(picker).performItemClick(1);
    assertEquals(View.GONE, options.getVisibility());
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    form.findViewById(R.id.order_car_button).performClick();
    // The company's order is still under way: the member orders again anyway.
    assertTrue("no like-order notice", JobSteps.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    CreateOrderData sent = (CreateOrderData) JobSteps.startedActivity(app, DispatchActivity.class).getSerializableExtra("createOrderData");
    assertEquals("", sent.companyId);
    assertEquals(null, sent.carPurposeName);
  }
}
