/*
 * Carries an order id and an abnorTypeId as strings, both null until set, for the request whose
 * apiPath returns the order abnor path.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class OrderDoubtRequest extends HttpMapiRequest
{
    private String orderId;
    private String abnorTypeId;

    @Override
    public String apiPath()
    {
        return "/resource/m/ucar/cdms/order/abnor";
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getAbnorTypeId()
    {
        return abnorTypeId;
    }

    public void setAbnorTypeId(String abnorTypeId)
    {
        this.abnorTypeId = abnorTypeId;
    }

}
