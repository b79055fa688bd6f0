/*
 * Receives the coupons usable for an order. A non-empty list is stored on the order info and
 * opened through openCouponList, passing the currently selected cash coupon id. An empty list
 * shows the no-usable-coupon tip instead.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;

final class OrderCouponListCallback extends MapiCallback<HttpMapiResponse<CouponListOrderResponse>> {
 final BaseOrderPresenter owner;
 final CouponListOrderRequest request;

 OrderCouponListCallback(BaseOrderPresenter owner, CouponListOrderRequest request) {
     this.owner = owner;
     this.request = request;
 }

 @Override
 public final boolean success(HttpMapiResponse<CouponListOrderResponse> httpMapiResponse) {
     if (httpMapiResponse != null) {
         CouponListOrderResponse response = httpMapiResponse.getContent();
         if (response != null) {
             // The response is stored even when its list is empty, replacing any earlier
             // couponTotal.
             owner.orderCreateInfos.couponTotal = response;
             if (owner.orderCreateInfos.couponTotal != null && owner.orderCreateInfos.couponTotal.getList().size() > 0) {
                 BaseOrderPresenter.openCouponList(owner, owner.orderCreateInfos.couponTotal, request, owner.orderCreateInfos.selectCoupon.getCashCouponId());
             } else {
                 if (owner.isViewAttached()) ((OrderCreateView) owner.getView()).showTipRes(R.string.have_nouse_coupon);
             }
         }
     }

     return false;
 }

 @Override
 public final boolean failure(boolean isConnectFailed, Object errResponse) {
     // On failure the tip appears only when the request carried a non-zero amount; a zero amount
     // fails silently.
     if (request.getAmount() != 0) {
         if (owner.isViewAttached()) ((OrderCreateView) owner.getView()).showTipRes(R.string.have_nouse_coupon);
     }
     return false;
 }
}
