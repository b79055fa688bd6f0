/*
 * Names the order pay endpoint through apiPath and carries the order id and cash coupon id as
 * strings, the same two fields the fee-calculation request holds.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PayRequest extends HttpMapiRequest
{
    private String orderId;
    private String cashCouponId;

    @Override
    public String apiPath()
    {
        return "/resource/m/ucar/cdms/order/pay";
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getCashCouponId()
    {
        return cashCouponId;
    }

    public void setCashCouponId(String cashCouponId)
    {
        this.cashCouponId = cashCouponId;
    }

}
