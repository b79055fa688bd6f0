package com.lorvalix.biz.mine.trip.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import org.junit.Test;

/** J23: sharing a finished trip to WeChat commits the share, and its reward coupon can pay the trip. */
public class ShareTripTest extends TripTestBase {
  @Test
  public void shareGrantsCoupon() throws Exception {
    String orderId = finishedTrip();
    TripDetailActivity detail = openDetail(orderId, "tobePaidTrip");

    detail.showShareFragment();
    waitFor("share texts", () -> share(detail) != null
        && "我的行程".equals(ShareTripDetailFragment.getOrderShareInfo(share(detail)).getShareTitle()));
    share(detail).getView().findViewById(R.id.share_wechat_layout).performClick();

    // The reward coupon is offered for this trip's payment.
    boolean[] found = {false};
    waitFor("reward coupon offered", () -> {
      if (fragment(detail, "tobePaidTrip") == null || fragment(detail, "tobePaidTrip").getView() == null) {
        return false;
      }
      fragment(detail, "tobePaidTrip").getView().findViewById(R.id.trip_detail_cash_coupoid_layout).performClick();
      Intent coupons = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
      if (coupons != null && coupons.getSerializableExtra("total_entry") != null) {
        for (CouponsEntry c : ((CouponListOrderResponse) coupons.getSerializableExtra("total_entry")).getList()) {
          found[0] |= c.getCouponDesc().startsWith("分享行程奖励券");
        }
      }
      return found[0];
    });
    assertTrue(found[0]);
  }

  private static ShareTripDetailFragment share(TripDetailActivity detail) {
    for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
      if (f instanceof ShareTripDetailFragment && f.getView() != null) {
        return (ShareTripDetailFragment) f;
      }
    }
    return null;
  }
}
