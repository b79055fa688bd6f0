/*
 * Takes an order to the riding state, then changes its destination twice through
 * SearchDownAddressActivity (once by a picked place, once by a saved home among its common places)
 * and finally shares the ride by SMS. Each destination page is built from the intent the card
 * started, and its result intent is handed back to the card's onActivityResult with request code
 * 10112, after which the test polls RollOrderManager for the end point the server keeps.
 */
package com.lorvalix.rollorder.fragement;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixratia.ucar.JobSteps;
import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.common.share.ShareHandlerActivity;
import com.lorvalix.common.share.bean.ShareEntity;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.order.fragment.CommonAddressWidget;
import com.lorvalix.order.fragment.SearchDownAddressFragment;
import com.lorvalix.rollorder.adapter.DispatchCardAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.OrderSession;
import unnamed.RollOrderManager;

/**
 * While riding, the dispatch card's second page offers the destination and the share; a
 * destination picked on the destination page, or a home among its common places, is sent and the
 * server keeps it; the share popup shows the driver and sends the text by SMS.
 */
public class ShareRideTest extends LocalServerTest {
  private Application app;

  @Before
  public void signIn() throws Exception {
    app = RuntimeEnvironment.getApplication();
    JobSteps.signIn(server, "13800000015");
    JobSteps.runStartedServices(app);
  }

  @Test
  public void destinationIsChangedAndTheRideSharedWhileRiding() throws Exception {
    DispatchFragement page = JobSteps.openDispatch(app);
    page.getDispatchPresenter().createOrder();
    assertTrue("order created", JobSteps.waitFor(() -> OrderSession.orderId != null && !OrderSession.orderId.isEmpty()));
    String orderId = OrderSession.orderId;
    // States 1, 3, 4 and 5 are pushed in order; each loop waits until the page has seen one before
    // asking for the next, and expected is a fresh variable per pass so the lambda may capture it.
    for (int expected : new int[] {1, 3, 4, 5}) {
      assertEquals(expected, server.step(orderId));
      assertTrue("state " + expected, JobSteps.waitFor(() -> RollOrderManager.getInstance().rollOrder.allotResult == expected));
    }
    DispatchCardFragement card = page.getCardFragment();
    // The share row's parent must be one of the pager's pages and the destination button clickable
    // before either is used.
    assertTrue("riding card offers destination and share", JobSteps.waitFor(() ->
        ((DispatchCardAdapter) card.cardPager.getAdapter()).views.contains(card.shareTripLayout.getParent())
            && card.downLocationImage.isClickable()));

    // The destination button opens the destination page; the place picked there is sent.
    card.downLocationImage.performClick();
    Intent search = JobSteps.startedActivity(app, SearchDownAddressActivity.class);
    assertNotNull("destination page opened", search);
    // Building the page from the captured intent gives it the same extras the card sent.
    SearchDownAddressActivity searchPage = Robolectric.buildActivity(SearchDownAddressActivity.class, search).setup().get();
    FavoritesAddressItem place = new FavoritesAddressItem();
    place.address = "国贸";
    place.addressDetail = "朝阳区建国门外大街";
    place.cityId = "1";
    place.lat = "39.908000";
    place.lon = "116.460000";
    ((SearchDownAddressFragment) searchPage.getTopFragment()).addressAdapter.listener.onAddressSelected(place);
    // The page finishes only once the server has answered, so the result code is read after this
    // wait.
    assertTrue("server answered", JobSteps.waitFor(searchPage::isFinishing));
    assertEquals(Activity.RESULT_OK, shadowOf(searchPage).getResultCode());
    // Passing the page's result intent to the card under 10112 lets the card reload the order.
    card.onActivityResult(10112, Activity.RESULT_OK, shadowOf(searchPage).getResultIntent());
    assertTrue("the server keeps the new destination", JobSteps.waitFor(
        () -> "国贸".equals(RollOrderManager.getInstance().rollOrder.endPoint)));

    // The common places of the destination page: the home saved there, picked and confirmed, is
    // the new destination the same way.
    card.downLocationImage.performClick();
    Intent again = JobSteps.startedActivity(app, SearchDownAddressActivity.class);
    SearchDownAddressActivity commonPage = Robolectric.buildActivity(SearchDownAddressActivity.class, again).setup().get();
    // text_btn switches the destination page to its common places; the widget becomes the top
    // fragment asynchronously, hence the wait.
    commonPage.findViewById(R.id.text_btn).performClick();
    assertTrue("common places shown", JobSteps.waitFor(() -> commonPage.getTopFragment() instanceof CommonAddressWidget));
    CommonAddressWidget common = (CommonAddressWidget) commonPage.getTopFragment();
    FavoritesAddressItem home = new FavoritesAddressItem();
    home.address = "西单";
    home.addressDetail = "西城区西单北大街";
    home.cityId = "1";
    home.lat = "39.906600";
    home.lon = "116.374300";
    // Request 100 with a "favoritesItem" bundle saves the home in the widget, as a finished edit
    // would.
    common.onFragmentResult(100, Activity.RESULT_OK, favoritesItem(home));
    assertTrue("home saved", JobSteps.waitFor(() -> "西单".equals(common.homeText.getText().toString())));
    // Tapping the saved home asks for confirmation before sending it.
    common.homeText.performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("修改目的地?", String.valueOf(shadowOf(ask).getTitle()));
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertTrue("server answered", JobSteps.waitFor(commonPage::isFinishing));
    assertEquals(Activity.RESULT_OK, shadowOf(commonPage).getResultCode());
    card.onActivityResult(10112, Activity.RESULT_OK, shadowOf(commonPage).getResultIntent());
    assertTrue("the server keeps the home as destination", JobSteps.waitFor(
        () -> "西单".equals(RollOrderManager.getInstance().rollOrder.endPoint)));

    // Read before sharing so the popup title and the SMS text can be compared with it.
    String driver = RollOrderManager.getInstance().rollOrder.driverInfo.driverName;
    assertTrue("riding card shows the share row", card.shareTripLayout.isShown());
    JobSteps.tap(card.shareTripLayout);
    FrameLayout popLayer = page.getView().findViewById(R.id.poplayout);
    // The popup is added as a child of poplayout, so a non-zero child count means it is shown.
    assertTrue("share popup shown", JobSteps.waitFor(() -> popLayer.getChildCount() > 0));
    assertEquals(driver, ((TextView) popLayer.findViewById(R.id.dispatch_dialog_title)).getText().toString());
    assertEquals("天安门", ((TextView) popLayer.findViewById(R.id.dispatch_dialog_content)).getText().toString());

    popLayer.findViewById(R.id.waitresult_sms_icon_layout).performClick();
    Intent share = JobSteps.startedActivity(app, ShareHandlerActivity.class);
    assertNotNull("share handler opened", share);
    // The channel extra must be 32; -1 is only the fallback when the extra is missing.
    assertEquals(32, share.getIntExtra("extra_show_channel", -1));
    ShareEntity entity = share.getParcelableExtra("extra_share_data");
    // entity.content is also the failure message, so a mismatch shows the whole text.
    assertTrue(entity.content, entity.content.contains(driver) && entity.content.contains("orderId=" + orderId));
  }

  /**
   * Wraps the item as a Serializable under "favoritesItem", the bundle shape passed to
   * onFragmentResult above.
   */
  private static Bundle favoritesItem(FavoritesAddressItem item) {
    Bundle picked = new Bundle();
    picked.putSerializable("favoritesItem", item);
    return picked;
  }
}
