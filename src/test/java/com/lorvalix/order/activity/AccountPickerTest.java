/*
 * Signs a phone in, joins it to a company, and drives two order forms against the local server. In
 * the booking form, the expandable account list is opened by clicking its group row, and a child
 * is then picked by flat position. The company options are filled by sending a result back as the
 * options page would. Then the dispatched order data and the order read back by id are checked for
 * company and pay mode. Switching back to the personal account checks that the next order drops
 * the company. The express test follows the same path through the home's first custom icon, the
 * account fragment's list and a fragment result for the destination.
 */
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
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.order.companyoptions.activity.CompanyOptionsActivity;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.fragment.AccountToggleGuideFragment;
import com.lorvalix.order.fragment.CompanyFragment;
import com.lorvalix.order.fragment.ExpressFragment;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CityManager;
import unnamed.CreateOrderPresenter;

/**
 * The account pickers of the booking and express forms: the member's accounts are listed, and the
 * one tapped pays the order.
 */
public class AccountPickerTest extends LocalServerTest {
  @Test
  public void pickedCompanyPaysTheOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000308");
    // Waiting for this phone's account guards against a login still held from an earlier test.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000308".equals(PilotApp.getAccount().tel));
    String companyId = JobSteps.joinCompany(app, "zhao@picker.com");
    assertNotNull(companyId);
    // Banner loading is waited on before the form opens; its outcome is not asserted.
    JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null);
    CreateOrderInformation info = JobSteps.airportBookingFromGuomao();
    BookCarActivity form = JobSteps.openBooking(app, info);

    // Both accounts of the member are listed.
    ExpandableListView picker = form.getExpandableList();
    ExpandableListAdapter accounts = picker.getExpandableListAdapter();
    // Group 0 holds the accounts, and two children means the personal account plus the joined
    // company.
    assertTrue("accounts not listed", JobSteps.waitFor(() -> accounts.getChildrenCount(0) == 2));
    assertEquals("个人账户", ((Map<?, ?>) accounts.getChild(0, 0)).get("nickName"));
    assertEquals("PICKER公司", ((Map<?, ?>) accounts.getChild(0, 1)).get("nickName"));

    // The account row opens the list; the company tapped pays: the row names it and its options load.
    shadowOf(picker).performItemClick(0);
    shadowOf(picker).performItemClick(2);
    // After a pick, the group's value shows the chosen account's name.
    assertEquals("PICKER公司", ((Map<?, ?>) accounts.getGroup(0)).get("value"));
    View options = form.findViewById(R.id.company_option_layout);
    assertTrue("no company options", JobSteps.waitFor(() -> options.getVisibility() == View.VISIBLE));

    // Its options page opens for that company; with the required purpose filled the order goes out paid by it.
    options.performClick();
    Intent open = JobSteps.startedActivity(app, CompanyOptionsActivity.class);
    assertEquals(companyId, open.getStringExtra("companyId"));
    CompanyConfig config = (CompanyConfig) open.getSerializableExtra("companyConfig");
    // The config read from the options intent gets its order purpose set and is sent back under
    // the same extra key.
    config.getOptionInfo(CompanyConfig.OPTION_TYPE_ORDER_PURPOSE).setOptionDesc("用车事由1");
    // receiveResult pairs the result with the options intent, as if the options page had finished
    // with RESULT_OK.
    shadowOf(form).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("companyConfig", config));
    TextView price = form.findViewById(R.id.price_value);
    // The order button is pressed only once a price is shown and the button is clickable.
    assertTrue("no price", JobSteps.waitFor(() -> price.getText().length() > 0 && form.findViewById(R.id.order_car_button).isClickable()));
    form.findViewById(R.id.order_car_button).performClick();
    Intent dispatch = JobSteps.startedActivity(app, DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    assertEquals(companyId, ((CreateOrderData) dispatch.getSerializableExtra("createOrderData")).companyId);
    // The stand-in keeps it as the company's, paid by the company (the account's pay mode 2).
    RollOrderModel stored = JobSteps.rolledOrder(app, dispatch.getStringExtra("order_id"));
    assertEquals(companyId, stored.companyId);
    assertEquals(2, stored.payMode);

    // Back to the personal account: the company's options and their row are dropped from the next order.
    shadowOf(picker).performItemClick(0);
    // With the group reopened, position 1 is the first child, the personal account.
    shadowOf(picker).performItemClick(1);
    assertEquals(View.GONE, options.getVisibility());
    // The dialog showing before the order is kept so that the wait below can tell a new dialog
    // from it by identity.
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    form.findViewById(R.id.order_car_button).performClick();
    // The company's order is still under way: the member orders again anyway.
    assertTrue("no like-order notice", JobSteps.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
    // The positive button confirms ordering again despite the open company order.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent personal = JobSteps.startedActivity(app, DispatchActivity.class);
    CreateOrderData sent = (CreateOrderData) personal.getSerializableExtra("createOrderData");
    // A personal order sends an empty company id rather than null, and no purpose name; its stored
    // pay mode must be 1.
    assertEquals("", sent.companyId);
    assertEquals(null, sent.carPurposeName);
    assertEquals(1, JobSteps.rolledOrder(app, personal.getStringExtra("order_id")).payMode);
  }

  @Test
  public void expressFormOrdersOnThePickedCompany() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000318");
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && "13800000318".equals(PilotApp.getAccount().tel));
    String companyId = JobSteps.joinCompany(app, "qian@express.com");
    assertNotNull(companyId);
    JobSteps.waitFor(() -> CityManager.CityManagerHolder.getInstance().banners.getBanners() != null);
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CreateOrderPresenter<?> icons = home.getMapFragment().getCustomIconPresenter();
    BaseCityInfo beijing = JobSteps.beijingAtGuomao();
    // The start city is set directly on the presenter before the first custom icon is selected, so
    // the express form opens with that city.
    icons.startCityInfo = beijing;
    icons.selectIcon(icons.getCustomIcons().get(0));
    shadowOf(Looper.getMainLooper()).idle();
    ExpressFragment form = (ExpressFragment) home.getTopFragment();

    // The title names the account; tapped, it lists the member's accounts and the company picked pays.
    TextView title = form.getView().findViewById(R.id.express_title);
    // The title joins the account name and a suffix, and it starts on the personal account.
    assertTrue("accounts not loaded", JobSteps.waitFor(() -> "个人账户-用车".equals(title.getText().toString())));
    form.getView().findViewById(R.id.express_title_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    CompanyFragment accounts = (CompanyFragment) home.getTopFragment();
    ListView list = accounts.getView().findViewById(R.id.company_list);
    // There are two rows, and row 1 is the company.
    assertEquals(2, list.getAdapter().getCount());
    shadowOf(list).performItemClick(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("EXPRESS公司-用车", title.getText().toString());
    // The first company order shows the account guide once; tapped, it goes.
    assertTrue("no account guide", JobSteps.waitFor(() -> home.getTopFragment() instanceof AccountToggleGuideFragment));
    home.getTopFragment().getView().findViewById(R.id.account_guide_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // To the airport; the order goes out on the company's account.
    NormalLocation airport = JobSteps.airportT3();
    Bundle picked = new Bundle();
    picked.putSerializable("location_select", airport);
    picked.putSerializable("city_info", beijing);
    // Request code 10161 is passed along with a bundle holding the location and the city under the
    // keys the form reads, as a location picker's result would.
    form.onFragmentResult(10161, Activity.RESULT_OK, picked);
    form.getView().findViewById(R.id.order_car_button).performClick();
    Intent dispatch = JobSteps.startedActivity(app, DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    // Both the dispatched data and the stored order must carry the company id picked through the
    // account fragment.
    assertEquals(companyId, ((CreateOrderData) dispatch.getSerializableExtra("createOrderData")).companyId);
    RollOrderModel stored = JobSteps.rolledOrder(app, dispatch.getStringExtra("order_id"));
    assertEquals(companyId, stored.companyId);
    assertEquals(2, stored.payMode);
  }
}
