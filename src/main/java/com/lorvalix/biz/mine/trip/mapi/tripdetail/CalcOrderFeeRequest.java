/*
 * Names the fee-calculation endpoint through apiPath and carries the order id and cash coupon id
 * as strings set by the caller.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CalcOrderFeeRequest extends HttpMapiRequest
{
    private String orderId;
    /**
     * Starts null, and nothing in this class checks whether it was set before the request is used.
     */
    private String cashCouponId;

    @Override
    public String apiPath()
    {
        return "/resource/m/ucar/cdms/order/calcFee";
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
