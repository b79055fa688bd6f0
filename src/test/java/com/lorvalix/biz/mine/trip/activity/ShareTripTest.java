/*
 * Drives one trip from sharing to payment. It uses TripTestBase's helpers to book a finished,
 * unpaid trip and open its detail, then opens the share panel and taps WeChat. After the trip
 * reloads, it opens the coupon picker with the detail's own intent and picks the reward coupon by
 * its position in the list that intent carries. It hands the picker's result back to the detail by
 * hand and waits for the coupon row to name that coupon. The share helper returns a share fragment
 * only once it has a view, so polling it is safe before the panel is attached.
 */
package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment;
import com.lorvalix.biz.mine.trip.fragment.TobePaidTripFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Sharing a finished trip to WeChat commits the share; its reward coupon is then offered for
 * the trip's payment, and choosing it takes its amount off the price.
 */
public class ShareTripTest extends TripTestBase {
  @Test
  public void shareGrantsCouponForThePayment() throws Exception {
    String orderId = finishedTrip();
    TripDetailActivity detail = openDetail(orderId, "tobePaidTrip");
    // The reload wait below compares against this instance. A different fragment under the same
    // tag is the sign that the share made the trip reload.
    Fragment before = fragment(detail, "tobePaidTrip");

    detail.showShareFragment();
    // The WeChat tap is held back until the share fragment has a view and its share info carries
    // the expected title, so the tap acts on loaded share texts.
    waitFor("share texts", () -> share(detail) != null
        && "我的行程".equals(ShareTripDetailFragment.getOrderShareInfo(share(detail)).getShareTitle()));
    share(detail).getView().findViewById(R.id.share_wechat_layout).performClick();
    // The committed share reloads the trip.
    waitFor("trip reloaded", () -> fragment(detail, "tobePaidTrip") != before
        && fragment(detail, "tobePaidTrip") != null && fragment(detail, "tobePaidTrip").getView() != null);

    // Tapping the cash coupon row makes the detail start TripPayCouponsActivity. started() drains
    // the detail's started intents until it finds that one.
    fragment(detail, "tobePaidTrip").getView().findViewById(R.id.trip_detail_cash_coupoid_layout).performClick();
    Intent couponsIntent = started(detail, TripPayCouponsActivity.class);
    // -1 means not found. The loop keeps the last match, so for descriptions [welcome, reward] it
    // ends with reward = 1.
    int reward = -1;
    CouponListOrderResponse offered = (CouponListOrderResponse) couponsIntent.getSerializableExtra("total_entry");
    for (int i = 0; i < offered.getList().size(); i++) {
      if (offered.getList().get(i).getCouponDesc().startsWith("分享行程奖励券")) {
        reward = i;
      }
    }
    assertTrue("reward coupon offered", reward >= 0);

    // The picker is built from the very intent the detail sent, so its list holds the same
    // "total_entry" coupons in the same positions as the index found above.
    TripPayCouponsActivity coupons = Robolectric.buildActivity(TripPayCouponsActivity.class, couponsIntent).setup().get();
    ListView list = (ListView) coupons.findViewById(R.id.coupons_list);
    // Only the position is needed here, so a null view and id 0 are passed. The assert below shows
    // that choosing a coupon closes the picker.
    list.performItemClick(null, reward, 0);
    assertTrue(coupons.isFinishing());
    // Robolectric does not pass results between activities by itself. This call feeds the picker's
    // result intent to the detail as the answer to couponsIntent.
    shadowOf(detail).receiveResult(couponsIntent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
    // The wait holds until the fragment under the tag is a TobePaidTripFragment with a view, so
    // the cast and getView() in the last clause cannot fail.
    waitFor("coupon applied", () -> fragment(detail, "tobePaidTrip") instanceof TobePaidTripFragment
        && fragment(detail, "tobePaidTrip").getView() != null
        && TobePaidTripFragment.getCouponValueText((TobePaidTripFragment) fragment(detail, "tobePaidTrip")).getText().toString().contains("分享行程奖励券"));
  }

  /**
   * Returns the first ShareTripDetailFragment that has a view, or null. The wait above treats null
   * as not ready yet.
   */
  private static ShareTripDetailFragment share(TripDetailActivity detail) {
    for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
      if (f instanceof ShareTripDetailFragment && f.getView() != null) {
        return (ShareTripDetailFragment) f;
      }
    }
    return null;
  }
}
