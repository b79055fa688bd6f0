/*
 * Moves the pick-up point and then the destination of an order that already has a driver, each
 * time checking that the server's order data follows. The card receives the picked place through
 * its onActivityResult with request code 10111, and the destination comes through a
 * CommonAddressWidget added to the dispatch activity. All checks poll the RollOrderManager
 * singleton, which is refreshed asynchronously from the server.
 */
package com.lorvalix.rollorder.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.order.fragment.CommonAddressWidget;
import com.lorvalix.rollorder.activity.DispatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/**
 * While the driver is on his way, the rider moves the pick-up point from the dispatch card,
 * then picks a common address as the new destination and confirms it.
 */
public class ModifyPositionTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000011");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void pickupIsMovedAndTheOrderFollows() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    // The cast gives access to getSupportFragmentManager, which is needed to attach the address
    // widget later.
    DispatchActivity activity = (DispatchActivity) page.getActivity();
    page.getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    // The server puts the order in state 1 and answers the new state; the page only sees it after
    // the wait below.
    assertEquals(1, server.step(OrderSession.orderId));
    assertTrue(JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == 1));

    // The picked place comes back from the address search as "location_select" (request 10111).
    NormalLocation place = new NormalLocation();
    place.name = "王府井";
    place.address = "东城区王府井大街";
    place.cityId = "1";
    place.lat = "39.914800";
    place.lng = "116.411000";
    // Calling the card's onActivityResult with 10111, RESULT_OK and a "location_select" extra
    // takes the path a returning address search takes, without opening that screen.
    page.getCardFragment().onActivityResult(10111, Activity.RESULT_OK, new Intent().putExtra("location_select", place));

    // startsWith lets the server's toast carry more text after the expected prefix.
    assertTrue("server answer shown", JobSteps.waitFor(
        () -> JobSteps.lastToast() != null && JobSteps.lastToast().startsWith("上车地点已修改")));
    assertTrue("order reloaded with the new pick-up", JobSteps.waitFor(
        () -> "王府井".equals(RollOrderManager.getInstance().rollOrder.startPoint)));

    // The common-address widget opened from dispatch: picking "home" asks, confirming sends it.
    Bundle args = new Bundle();
    args.putBoolean("isfromdispatch", true);
    args.putString("orderId", OrderSession.orderId);
    args.putString("beginlat", place.lat);
    args.putString("beginlon", place.lng);
    args.putString("startCityId", "1");
    CommonAddressWidget widget = CommonAddressWidget.newInstance(args);
    activity.getSupportFragmentManager().beginTransaction().add(widget, "address").commit();
    // Runs the add at once so the widget is attached before its presenter is used; otherwise
    // bindFragment would act on an unattached fragment.
    activity.getSupportFragmentManager().executePendingTransactions();
    FavoritesAddressItem home = new FavoritesAddressItem();
    home.address = "国贸";
    home.addressDetail = "朝阳区建国门外大街";
    home.cityId = "1";
    home.lat = "39.908000";
    home.lon = "116.460000";
    // Binding the home item is what raises the confirmation dialog read next.
    widget.getAddressPresenter().bindFragment(widget, home);
    android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("修改目的地?", String.valueOf(org.robolectric.Shadows.shadowOf(ask).getTitle()));
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The card reloads the order when the new destination comes back (request 10112); so does this.
    assertTrue("order reloaded with the new destination", JobSteps.waitFor(() -> {
      page.getDispatchPresenter().queryRollOrder();
      return "国贸".equals(RollOrderManager.getInstance().rollOrder.endPoint);
    }));
  }
}
