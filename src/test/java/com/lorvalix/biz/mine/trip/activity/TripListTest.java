/*
 * Covers deleting trips from the list. The first test marks its trip paid, waits for the one row
 * with its red point, and taps mark-all-read. It then inflates a row through the adapter, taps
 * delete, confirms the dialog and waits for the empty view. The second test leaves its trip unpaid
 * and checks that delete opens only the tip dialog, with no confirm dialog.
 */
package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import com.ixratia.ucar.pilot.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The trip list shows the finished trip, marks it read and deletes it. */
public class TripListTest extends TripTestBase {
  @Test
  public void listMarkReadAndDelete() throws Exception {
    String orderId = finishedTrip();
    // Paid first, because an unpaid trip gets only the tip dialog (see the second test).
    server.setPaidForTests(orderId);

    TripListActivity list = Robolectric.buildActivity(TripListActivity.class).setup().get();
    // Each test signs in as a new member, so exactly one trip is expected.
    waitFor("trip listed", () -> list.tripAdapter.getCount() == 1);
    assertEquals(orderId, list.tripAdapter.getItem(0).getOrderid());
    assertTrue(list.tripAdapter.getItem(0).getIsShowRedPoint());

    list.findViewById(R.id.trip_mark_all_read).performClick();
    waitFor("red point cleared", () -> list.tripAdapter.getCount() == 1 && !list.tripAdapter.getItem(0).getIsShowRedPoint());

    // The row is inflated straight from the adapter with a throwaway parent, since only its delete
    // button's click handler is needed.
    View row = list.tripAdapter.getView(0, null, new FrameLayout(list));
    row.findViewById(R.id.trip_item_delete).performClick();
    list.myDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The empty view showing is the sign that the delete answer came back and the list emptied.
    waitFor("trip deleted", () -> list.emptyView.getVisibility() == View.VISIBLE);
    assertEquals(0, list.tripAdapter.getCount());
  }

  /** An unpaid trip is not deleted: the list only says so. */
  @Test
  public void unpaidTripIsNotDeleted() throws Exception {
    finishedTrip();
    TripListActivity list = Robolectric.buildActivity(TripListActivity.class).setup().get();
    waitFor("trip listed", () -> list.tripAdapter.getCount() == 1);

    list.tripAdapter.getView(0, null, new FrameLayout(list)).findViewById(R.id.trip_item_delete).performClick();
    // An unpaid trip's delete shows tipDialog and never creates myDialog.
    assertNotNull(list.tipDialog);
    assertNull(list.myDialog);
  }
}
