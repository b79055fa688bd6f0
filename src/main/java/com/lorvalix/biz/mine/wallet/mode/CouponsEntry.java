/*
 * Data holder for one coupon row. All three fields are strings that start empty, so amount carries
 * whatever text the reply gives rather than a number.
 */
package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One coupon of the member: its id, amount and the text describing it.
 */
public class CouponsEntry extends BaseEntry {
    /**
     * The id that MyUserCoupons.deleteCoupon sends in a CouponDeleteRequest.
     */
    public String cashCouponId = "";
    public String couponDesc = "";
    public String amount = "";

    public String getCashCouponId() {
        return cashCouponId;
    }

    public void setCashCouponId(String cashCouponId) {
        this.cashCouponId = cashCouponId;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
