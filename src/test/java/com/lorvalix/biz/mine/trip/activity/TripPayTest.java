/*
 * Pays a finished trip with a coupon. The test opens the detail, notes the price, picks the first
 * coupon and feeds the picker's result back, then waits for the price to drop by 10. Pay now must
 * start PayNowActivity with the order id and that price. On that screen the test finds the WeChat
 * channel, sets the WeChat result, taps the channel and catches the WXPayEntryActivity intent. It
 * marks the recorded payment order paid before building that screen, then waits for the detail to
 * show the paid status with the rating fragment. A second test shows the checkout description
 * dialog with its argument.
 */
package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.wxapi.WXPayEntryActivity;
import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.basecommon.pay.activity.PayNowActivity;
import com.lorvalix.biz.mine.trip.fragment.CheckoutDescFragment;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.RechargeHandler;

/**
 * Paying a finished trip with a coupon. The billing stand-in answers unpaid, so the app sends
 * the price after the coupon to the pay screen; paid there through WeChat (the test's calls make
 * both answer paid), the pay-success broadcast reloads the trip as paid.
 */
public class TripPayTest extends TripTestBase {
  /**
   * WXAPIFactory's pay result is static, so it is reset after every test, even a failed one, and
   * later tests do not inherit the value set at 287.
   */
  @After
  public void unpaidAgain() {
    WXAPIFactory.setPayResultForTests(-2);
  }

  @Test
  public void unpaidGoesToPayScreenThenPaidReloads() throws Exception {
    String orderId = finishedTrip();
    TripDetailActivity detail = openDetail(orderId, "tobePaidTrip");
    // The price before any coupon, as an int. The due amount below is derived from it.
    int withoutCoupon = detail.orderDetail.price;

    // The member's welcome coupon (10 yuan) is chosen.
    fragment(detail, "tobePaidTrip").getView().findViewById(R.id.trip_detail_cash_coupoid_layout).performClick();
    Intent couponsIntent = started(detail, TripPayCouponsActivity.class);
    TripPayCouponsActivity coupons = Robolectric.buildActivity(TripPayCouponsActivity.class, couponsIntent).setup().get();
    ((ListView) coupons.findViewById(R.id.coupons_list)).performItemClick(null, 0, 0);
    shadowOf(detail).receiveResult(couponsIntent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    // For a price of 50, due is "40". It is compared as text, so the shown price must be the bare
    // number.
    String due = String.valueOf(withoutCoupon - 10);
    waitFor("price after the coupon", () -> fragment(detail, "tobePaidTrip").getView() != null
        && due.equals(((TextView) fragment(detail, "tobePaidTrip").getView().findViewById(R.id.trip_detail_price)).getText().toString()));

    fragment(detail, "tobePaidTrip").getView().findViewById(R.id.trip_pay_now).performClick();
    // started() finds the pay screen's intent among those the detail started after the pay-now
    // tap.
    Intent payNow = started(detail, PayNowActivity.class);
    assertEquals(orderId, payNow.getStringExtra("orderId"));
    assertEquals(due, payNow.getStringExtra("amount"));

    PayNowActivity pay = Robolectric.buildActivity(PayNowActivity.class, payNow).setup().get();
    EditText money = pay.findViewById(R.id.recharge_money);
    // Masking with TYPE_MASK_CLASS drops flag bits such as decimal or signed, so only the number
    // class is checked.
    assertEquals(InputType.TYPE_CLASS_NUMBER, money.getInputType() & InputType.TYPE_MASK_CLASS);
    ListView channels = pay.findViewById(R.id.listview);
    waitFor("pay channels", () -> channels.getCount() > 0);
    // Finds the first channel whose type is WeChat. This needs the channel list loaded, which the
    // wait above ensures.
    int weixin = 0;
    while (((UCarPayType) channels.getItemAtPosition(weixin)).type != UCarPayType.PAY_TYPE_WEIXIN) {
      weixin++;
    }
    // Set before the tap so the WeChat call the tap makes sees this result.
    WXAPIFactory.setPayResultForTests(0);
    channels.performItemClick(null, weixin, 0);
    Intent answer = started(pay, WXPayEntryActivity.class);
    // RechargeHandler records the payment's order id in its static extraParams. That order is
    // marked paid before the WeChat answer screen is built, so whatever it triggers finds the
    // order paid.
    server.setPaidForTests(RechargeHandler.extraParams.get("orderId"));
    // Building the entry screen from the caught intent delivers the WeChat answer to the app.
    Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    // Both the status and the rating fragment are awaited, because the fragment is swapped after
    // the order reloads.
    waitFor("paid trip shown", () -> detail.orderDetail.status == 5100 && fragment(detail, "appraiseTrip") != null);
  }

  /** The checkout description dialog shows the description handed to it. */
  @Test
  public void checkoutDescriptionDialogShowsItsText() {
    Bundle args = new Bundle();
    args.putString("desc", "优惠券不可叠加使用");
    CheckoutDescFragment dialog = new CheckoutDescFragment();
    dialog.setArguments(args);
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    dialog.show(host.getSupportFragmentManager(), "checkout_desc");
    // Makes the show() transaction commit now, so getView() below is not null.
    host.getSupportFragmentManager().executePendingTransactions();
    assertEquals("优惠券不可叠加使用", ((TextView) dialog.getView().findViewById(R.id.checkout_desc_text)).getText().toString());
  }
}
