/*
 * Describes one cash coupon: its amount, code, id, validity window, car type scope and spread
 * flag.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class Coupons extends BaseEntry {

    public int amount = 0;
    public String cashCouponCode = "";
    /**
     * Starts at -1 until an id is assigned.
     */
    public int cashCouponId = -1;
    public String beginTime = "";
    public String endTime = "";
    public String carTypeScope = "";
    public boolean isSpread = false;

}
