/*
 * Makes two top-ups through the WeChat path, one for the member and one for another phone. A
 * RechargeActivity serves only as the host of each RechargeHandler. The paid helper starts the
 * payment, catches the WXPayEntryActivity intent, marks the recorded order paid and delivers the
 * answer. The balance records must then list both top-ups newest first and drop one on delete. The
 * top-up-for-others records must list only the one with a phone.
 */
package com.lorvalix.biz.mine.wallet.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.wxapi.WXPayEntryActivity;
import com.lorvalix.biz.mine.wallet.mode.MyUserBalanceEntry;
import com.lorvalix.biz.mine.wallet.mode.MyUserRechargeForOtherEntry;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.RechargeHandler;

/** Two paid top-ups (one for another phone) show in the balance records and the top-up-for-others records. */
public class BalanceRecordsTest extends LocalServerTest {
  /**
   * Started intents are looked up on the application, since startedActivity is given app and not
   * the host activity.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * The pay result is static in WXAPIFactory, so it is put back after each test.
   */
  @After
  public void unpaidAgain() {
    WXAPIFactory.setPayResultForTests(-2);
  }

  @Test
  public void paidTopUpsAreListedAndCanBeDeleted() throws Exception {
    signIn(server, "13800000026");
    RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
    // Set once, before both payments.
    WXAPIFactory.setPayResultForTests(0);
    paid(new RechargeHandler(page, 101), "100", "");
    // An empty mobile tops up the member's own balance. The second top-up names another phone,
    // which is why only it appears in the others' records.
    paid(new RechargeHandler(page, 102), "30", "13900000026");

    MyUserBalanceDetail detail = Robolectric.buildActivity(MyUserBalanceDetail.class).setup().get();
    MyUserBalanceDetail.BalanceAdapter rows = MyUserBalanceDetail.getAdapter(detail);
    assertTrue("rows " + rows.getCount(), waitFor(() -> rows.getCount() == 2));
    // Newest first: the 30 top-up, made second, is row 0.
    assertEquals("+30", rows.getItem(0).moneyDesc);
    assertEquals("+100", rows.getItem(1).moneyDesc);
    MyUserBalanceEntry first = rows.getItem(0);
    MyUserBalanceDetail.deleteEntry(detail, first);
    // The identity check makes sure the list has reloaded and no longer holds the deleted entry,
    // not just that some count is 1.
    assertTrue(waitFor(() -> rows.getCount() == 1 && rows.getItem(0) != first));

    MyUserRechargeForOthersDetail others = Robolectric.buildActivity(MyUserRechargeForOthersDetail.class).setup().get();
    ListAdapter list = MyUserRechargeForOthersDetail.getListView(others).refreshableView.getAdapter();
    // Only the top-up that named another phone is listed here.
    assertTrue(waitFor(() -> list.getCount() == 1));
    MyUserRechargeForOtherEntry other = (MyUserRechargeForOtherEntry) list.getItem(0);
    assertEquals("13900000026", other.telephone);
    assertEquals("+30", other.moneyDesc);
  }

  /** Pays amount through WeChat with the test's own calls making it paid. */
  private void paid(RechargeHandler handler, String amount, String mobile) throws Exception {
    // Starting the payment is what makes the app start WXPayEntryActivity, which startedActivity
    // then waits for.
    handler.startPayment(2, amount, "", mobile, -1, "");
    Intent answer = startedActivity(app, WXPayEntryActivity.class);
    assertNotNull(answer);
    // The order is marked paid before the answer screen is built, so any check that screen
    // triggers finds it paid.
    server.setPaidForTests(RechargeHandler.extraParams.get("orderId"));
    Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
  }
}
