/*
 * Opens the detail of a finished, unpaid trip straight from an intent that carries only the
 * orderId. It polls until both the loaded order and the "tobePaidTrip" fragment exist, then checks
 * the order's id, status, driver and need-to-pay flag. Finally it asks the detail for the trip map
 * and builds the map screen from the intent the detail started.
 */
package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

import com.lorvalix.biz.mine.trip.fragment.TobePaidTripFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The detail of a finished, unpaid trip loads and shows the to-be-paid fragment with its driver, and its map. */
public class TripDetailTest extends TripTestBase {
  @Test
  public void finishedTripShowsToBePaid() throws Exception {
    String orderId = finishedTrip();
    Intent intent = new Intent().putExtra("orderId", orderId);
    // setup() runs the activity through create, start and resume, which is what sends the detail
    // request.
    TripDetailActivity detail = Robolectric.buildActivity(TripDetailActivity.class, intent).setup().get();
    // Both parts are needed because the order and the status fragment arrive one after the other,
    // and the asserts below read both.
    waitFor("detail loaded", () -> detail.orderDetail != null
        && detail.getSupportFragmentManager().findFragmentByTag("tobePaidTrip") != null);
    assertEquals(orderId, detail.orderDetail.orderId);
    assertEquals(3210, detail.orderDetail.status);
    assertNotNull(detail.orderDetail.driverInfo);
    assertTrue(detail.orderDetail.driverInfo.driverId > 0);
    assertTrue(TripDetailActivity.isNeedPay(detail));
    assertTrue(detail.getSupportFragmentManager().findFragmentByTag("tobePaidTrip") instanceof TobePaidTripFragment);

    // The trip's map shows its two ends.
    detail.openTripMap();
    // The map screen is built from the detail's own started intent, so the start and end labels
    // come from the extras the detail put there.
    TripMapActivity map = Robolectric.buildActivity(TripMapActivity.class, started(detail, TripMapActivity.class)).setup().get();
    assertEquals("天安门", ((TextView) map.findViewById(R.id.trip_map_start)).getText().toString());
    assertEquals("中关村", ((TextView) map.findViewById(R.id.trip_map_end)).getText().toString());
  }
}
