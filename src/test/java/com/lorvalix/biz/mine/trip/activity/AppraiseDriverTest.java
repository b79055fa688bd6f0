/*
 * Uses TripTestBase to produce a finished, paid trip and open its detail. The first test collects
 * the driver from the more menu, rates five stars with the first label, and checks that the rated
 * trip shows that label and the favourites list holds one driver. The second builds the favourites
 * screen with an empty list, injects one driver, and checks that delete mode survives unchecking
 * him after select-all.
 */
package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;
import com.lorvalix.biz.mine.more.mapi.userdriver.Driver;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The paid trip's driver is kept as a favourite and rated; the favourites list shows him. */
public class AppraiseDriverTest extends TripTestBase {
  @Test
  public void collectAndRateDriver() throws Exception {
    String orderId = finishedTrip();
    server.setPaidForTests(orderId);
    // appraiseTrip is the fragment tag the detail is opened on for a paid, unrated trip.
    TripDetailActivity detail = openDetail(orderId, "appraiseTrip");

    assertTrue(detail.canCollectDriver());
    detail.findViewById(R.id.more).performClick();
    // The more menu is a fragment added after the click; its view is then searched for the collect
    // option.
    waitFor("more menu", () -> detail.getSupportFragmentManager().findFragmentByTag("tripMore_fragment") != null);
    detail.getSupportFragmentManager().findFragmentByTag("tripMore_fragment").getView()
        .findViewById(R.id.collect_drivers_layout).performClick();
    // Both must hold: the driver info says collected, and the detail no longer offers collecting.
    waitFor("driver collected", () -> detail.orderDetail.driverInfo.isCollect && !detail.canCollectDriver());

    AppraiseDriverActivity appraise = openAppraise(detail);
    // Five stars needs no label or words, unlike ratings below four.
    AppraiseDriverActivity.updateScore(appraise, 5);
    appraise.findViewById(R.id.tag1).performClick();
    // The label text is read now so the rated trip's view can be compared against it later.
    String label = ((TextView) appraise.findViewById(R.id.tag1).findViewById(R.id.appraise_text_id)).getText().toString();
    appraise.findViewById(R.id.comment_confirm).performClick();
    waitFor("rating sent", appraise::isFinishing);
    // reloadContent refetches the order so that status and fragment reflect the sent rating.
    TripDetailActivity.reloadContent(detail);
    waitFor("rated trip", () -> detail.orderDetail.status == 5200 && fragment(detail, "appraisedTrip") != null);
    // The chosen label shows on the rated trip.
    waitFor("label shown", () -> fragment(detail, "appraisedTrip").getView() != null
        && label.equals(((TextView) fragment(detail, "appraisedTrip").getView().findViewById(R.id.tag_1)).getText().toString()));

    MyUserDrivers drivers = Robolectric.buildActivity(MyUserDrivers.class).setup().get();
    // Exactly one favourite: the driver collected above.
    waitFor("favourite listed", () -> MyUserDrivers.getDriverAdapter(drivers).getCount() == 1);
  }

  /** In delete mode, unchecking one driver after select-all keeps the check boxes; select-all checks him again. */
  @Test
  public void uncheckOneDriverKeepsDeleteMode() throws Exception {
    MyUserDrivers drivers = Robolectric.buildActivity(MyUserDrivers.class).setup().get();
    // Waits for the empty list to load, so the list injected next is not replaced by that load.
    waitFor("empty list loaded", () -> MyUserDrivers.getEditButton(drivers).getVisibility() == View.GONE);
    ArrayList<Driver> list = new ArrayList<>();
    Driver driver = new Driver();
    driver.driverName = "Wang";
    list.add(driver);
    // The driver is set locally only; nothing in this test goes to the server.
    MyUserDrivers.refreshDriverList(drivers, list);
    // text_btn enters delete mode, and all_image then selects every driver.
    drivers.findViewById(R.id.text_btn).performClick();
    drivers.findViewById(R.id.all_image).performClick();
    assertTrue(driver.isSelected);
    // Clicking the row's check box unselects the only driver, leaving none selected while delete
    // mode must stay on.
    MyUserDrivers.getDriverAdapter(drivers).getView(0, null, new FrameLayout(drivers))
        .findViewById(R.id.driver_check).performClick();
    assertTrue("still in delete mode", MyUserDrivers.getDriverAdapter(drivers).isDeleteMode);
    drivers.findViewById(R.id.all_image).performClick();
    assertTrue("select-all checks the driver again", driver.isSelected);
  }
}
