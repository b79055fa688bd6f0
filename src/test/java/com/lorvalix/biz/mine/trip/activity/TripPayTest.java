package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.basecommon.pay.activity.PayNowActivity;

import org.junit.Test;

/**
 * J20: paying a finished trip. The billing stand-in answers unpaid, so the app sends the rest to
 * the pay screen; once the test marks it paid, the pay-success broadcast reloads the trip as paid.
 */
public class TripPayTest extends TripTestBase {
  @Test
  public void unpaidGoesToPayScreenThenPaidReloads() throws Exception {
    String orderId = finishedTrip();
    TripDetailActivity detail = openDetail(orderId, "tobePaidTrip");

    fragment(detail, "tobePaidTrip").getView().findViewById(R.id.trip_pay_now).performClick();
    Intent payNow = started(detail, PayNowActivity.class);
    assertEquals(orderId, payNow.getStringExtra("orderId"));
    assertEquals(String.valueOf(detail.orderDetail.price), payNow.getStringExtra("amount"));

    server.setPaidForTests(orderId);
    detail.sendBroadcast(new Intent("com.ixratia.ucar.recharge.paysuccess"));
    waitFor("paid trip shown", () -> detail.orderDetail.status == 5100 && fragment(detail, "appraiseTrip") != null);
  }
}
