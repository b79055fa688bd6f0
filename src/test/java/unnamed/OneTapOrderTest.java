package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.custom.CustomManageActivity;
import com.ixratia.ucar.custom.CustomedIcon;
import com.ixratia.ucar.custom.DraggableGridViewUp;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.homepage.activity.CustomIconActivity;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.fragment.CustomizedFragment;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.base.biz.orderdata.CreateOrderData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A custom home icon orders at once after a confirmation; the order goes to the dispatch page.
 * An icon made through the "+" cell joins the fixed ones and, previewed, orders with its passenger.
 */
public class OneTapOrderTest extends LocalServerTest {
  /** Each case orders as its own member, so no order of another is under way. */
  private static void signIn(String phone) throws Exception {
    JobSteps.signIn(server, phone);
    // The login state of an earlier test may still be held: wait for this phone's account.
    JobSteps.waitFor(() -> PilotApp.getAccount() != null && phone.equals(PilotApp.getAccount().tel));
  }

  @Test
  public void customIconOrdersAfterConfirmation() throws Exception {
    signIn("13800000007");
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    CustomIconInfo icon = new CustomIconInfo();
    icon.name = "回家";
    icon.type = CustomIconInfo.CUSTOM;
    icon.isPre = CustomIconInfo.DIRECT_ORDER;
    icon.passengerName = "张三";
    icon.passengerMobile = "+13800000007";
    icon.startCityId = "1";
    icon.estimateBoardPosition = "国贸大厦";
    icon.estimateBoardLat = "39.909";
    icon.estimateBoardLon = "116.459";
    icon.endCityId = "1";
    icon.endPosition = "首都机场T3";
    icon.estimateOffLat = "40.052";
    icon.estimateOffLon = "116.611";
    icon.distance = "25";

    // The panel's item click hands the icon to the home's icon presenter (PanelItemClickListener).
    home.getMapFragment().getCustomIconPresenter().selectIcon(icon);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(confirm);
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    Intent dispatch = JobSteps.startedActivity(RuntimeEnvironment.getApplication(), DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    assertFalse(dispatch.getStringExtra("order_id").isEmpty());
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertEquals("13800000007", sent.ridingTel);
    assertEquals("14", sent.serviceType);
  }

  @Test
  public void iconAddedThroughPlusStaysBesideTheDefaultsAndOrdersWithItsPassenger() throws Exception {
    signIn("13800000017");
    Application app = RuntimeEnvironment.getApplication();
    BaseCityInfo beijing = JobSteps.beijingAtGuomao();
    Intent manage = new Intent(app, CustomManageActivity.class).putExtra("city_info", beijing).putExtra("firstCityId", "1");
    ActivityController<CustomManageActivity> grids = Robolectric.buildActivity(CustomManageActivity.class, manage).setup();
    DraggableGridViewUp shown = grids.get().shownGrid;

    // The member's icons are the three fixed ones; the "+" cell follows them and opens the editor.
    assertTrue("icons not loaded", JobSteps.waitFor(() -> shown.getChildCount() == 4));
    CustomedIcon plus = (CustomedIcon) shown.getChildAt(3);
    assertEquals(CustomedIcon.IconType.Type_Add, plus.getIconType());
    plus.onIconClick();
    Intent edit = JobSteps.startedActivity(app, CustomIconActivity.class);
    assertNotNull("no icon editor", edit);
    CustomIconActivity form = Robolectric.buildActivity(CustomIconActivity.class, edit).setup().get();

    // A previewed icon to the airport for another passenger, starting where the user is.
    ((EditText) form.findViewById(R.id.custom_name)).setText("送机");
    ((CheckBox) form.findViewById(R.id.preview_switch)).setChecked(true);
    form.findViewById(R.id.location_down_layout).performClick();
    Intent where = JobSteps.startedActivity(app, SearchDownAddressActivity.class);
    shadowOf(form).receiveResult(where, Activity.RESULT_OK, new Intent().putExtra("location_select", JobSteps.airportT3()).putExtra("city_info", beijing));
    form.findViewById(R.id.service_passenger_layout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ChangePassengerFragment who = (ChangePassengerFragment) form.getSupportFragmentManager()
        .findFragmentByTag(ChangePassengerFragment.class.getName());
    who.nameView.setText("李四");
    who.phoneView.setText("13900000007");
    who.confirmView.performClick();
    form.findViewById(R.id.save_info).performClick();
    assertTrue("icon not saved", JobSteps.waitFor(form::isFinishing));

    // Back on the grids the new icon is shown after the fixed ones.
    grids.pause().resume();
    assertTrue("new icon not listed", JobSteps.waitFor(() -> shown.getChildCount() == 5));

    // The home panel keeps call now, booking and airport beside it.
    MainMapActivity home = Robolectric.buildActivity(MainMapActivity.class).setup().get();
    home.getMapFragment().getCustomIconPresenter().startCityInfo = beijing;
    GridView panel = home.findViewById(R.id.panel_button_layout);
    assertTrue("panel icons", JobSteps.waitFor(() -> panel.getAdapter() != null && panel.getAdapter().getCount() == 4));
    StringBuilder types = new StringBuilder();
    for (int i = 0; i < 4; i++) {
      types.append(((CustomIconInfo) panel.getAdapter().getItem(i)).type);
    }
    assertEquals("1235", types.toString());

    // Tapped, it opens its own form, which orders with the icon's passenger.
    shadowOf(panel).performItemClick(3);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.getTopFragment() instanceof CustomizedFragment);
    ((BaseOrderPresenter) ((CustomizedFragment) home.getTopFragment()).getPresenter()).onBack();
    Intent dispatch = JobSteps.startedActivity(app, DispatchActivity.class);
    assertNotNull("no dispatch page", dispatch);
    CreateOrderData sent = (CreateOrderData) dispatch.getSerializableExtra("createOrderData");
    assertEquals("李四", sent.riding);
    assertEquals("13900000007", sent.ridingTel);
    assertEquals("首都机场T3", sent.endPoint);
  }
}
