/*
 * Each test signs in as the same fixed member, then works the coupon pages. The first test waits
 * for the one coupon a new member has. It opens redeem from the list, enters one of the server's
 * codes, and sees the confirm dialog with the field cleared. It reports an OK result to the list
 * so it reloads to two coupons, then deletes the first coupon. The second test puts a share text
 * on the clipboard and lets ClipboardCouponHelper find the code. The redeem screen must open with
 * that code filled in, and the clipboard must be left empty.
 */
package com.lorvalix.biz.mine.wallet.activity;

import static com.ixratia.ucar.JobSteps.signIn;
import static com.ixratia.ucar.JobSteps.startedActivity;
import static com.ixratia.ucar.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ixratia.ucar.LocalServerTest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClipboardCouponHelper;

/** The coupon list, redeeming a code (typed, or found on the clipboard) and deleting a coupon. */
public class CouponsTest extends LocalServerTest {
  /**
   * Used by startedActivity to find intents started through the application.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void signInFirst() throws Exception {
    signIn(server, "13800000028");
  }

  @Test
  public void redeemedCodeAddsACouponAndDeleteRemovesIt() throws Exception {
    MyUserCoupons coupons = Robolectric.buildActivity(MyUserCoupons.class).setup().get();
    // A fresh sign-in starts with one coupon, which is the baseline for the count of two after
    // redeeming.
    assertTrue(waitFor(() -> coupons.adapter.getCount() == 1));

    coupons.findViewById(R.id.text_btn).performClick();
    Intent open = startedActivity(app, RedeemCouponActivity.class);
    assertNotNull(open);
    RedeemCouponActivity redeem = Robolectric.buildActivity(RedeemCouponActivity.class, open).setup().get();
    // Any code the server will accept; the first from its set is used.
    redeem.couponCodeEt.setText(server.redeemCodes().iterator().next());
    redeem.findViewById(R.id.ok_button).performClick();
    // The dialog appearing means the redeem answer has come back. The field is emptied by then.
    assertTrue(waitFor(() -> RedeemCouponActivity.getMyDialog(redeem) != null));
    assertEquals("", redeem.couponCodeEt.getText().toString());

    // No data is passed back; an OK result code alone makes the list reload.
    shadowOf(coupons).receiveResult(open, Activity.RESULT_OK, null);
    assertTrue(waitFor(() -> coupons.adapter.getCount() == 2));

    CouponsEntry first = coupons.adapter.getItem(0);
    coupons.deleteCoupon(first);
    // Checks that a reload happened and the deleted entry is gone, not just that the count fell to
    // 1.
    assertTrue(waitFor(() -> coupons.adapter.getCount() == 1 && coupons.adapter.getItem(0) != first));
  }

  @Test
  public void codeOnTheClipboardOpensRedeemFilledAndClearsTheClipboard() throws Exception {
    MyUserCoupons host = Robolectric.buildActivity(MyUserCoupons.class).setup().get();
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    // The code sits between the two ¥ signs in surrounding share text.
    clipboard.setPrimaryClip(ClipData.newPlainText("share", "【示例出行】送你优惠券 ¥AB12CD¥ 打开应用即可领取"));

    ClipboardCouponHelper.detectClipboardCoupon(host);
    Intent open = startedActivity(app, RedeemCouponActivity.class);
    assertNotNull(open);
    RedeemCouponActivity redeem = Robolectric.buildActivity(RedeemCouponActivity.class, open).setup().get();
    // The helper took only the text between the ¥ signs.
    assertEquals("AB12CD", redeem.couponCodeEt.getText().toString());
    // The clip is replaced with empty text, so item 0 still exists and reads "".
    assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }
}
